/*
 * Lets the activity component inject fields into an OnBoardActivity.
 */
package app.injection;

import com.sellara.OnBoardActivity;

public interface OnBoardActivityInjector {
    void injectOnBoardActivity(OnBoardActivity activity);
}
