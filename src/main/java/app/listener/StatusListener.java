/*
 * Callback pair reporting a status string when work starts and finishes.
 */
package app.listener;

public interface StatusListener {
    void onStarted(String status);
    void onFinished(String status);
}
