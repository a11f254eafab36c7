/*
 * Lets the activity component inject fields into a MainActivity.
 */
package app.injection;

import com.sellara.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
