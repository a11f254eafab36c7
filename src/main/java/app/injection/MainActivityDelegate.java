package app.injection;

import android.content.Context;

import com.sellara.MainActivity;

public class MainActivityDelegate implements e.a.f.b {

  public final BaseMainActivity activity;

  public MainActivityDelegate(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.j()).injectMainActivity((MainActivity) activity);
    }
  }
}
