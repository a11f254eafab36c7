/*
 * Context-available callback that performs member injection on the on-board activity once.
 */
package app.injection;

import android.content.Context;

import com.sellara.OnBoardActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class OnBoardActivityDelegate implements OnContextAvailableListener {

  public final BaseOnBoardActivity activity;

  public OnBoardActivityDelegate(BaseOnBoardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Uses the activity's own flag, so repeated context callbacks inject only once. The cast
    // requires the activity to be an OnBoardActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((OnBoardActivityInjector) activity.generatedComponent()).injectOnBoardActivity((OnBoardActivity) activity);
    }
  }
}
