/*
 * Context-available callback that performs member injection on the main activity once.
 */
package app.injection;

import android.content.Context;

import com.sellara.MainActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityDelegate implements OnContextAvailableListener {

  public final BaseMainActivity activity;

  public MainActivityDelegate(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before injection is attempted. The cast requires the activity to be a
    // MainActivity, or a ClassCastException is thrown.
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
    }
  }
}
