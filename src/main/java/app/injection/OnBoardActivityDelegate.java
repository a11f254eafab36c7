package app.injection;

import android.content.Context;

import com.sellara.OnBoardActivity;

public class OnBoardActivityDelegate implements e.a.f.b {

  public final BaseOnBoardActivity activity;

  public OnBoardActivityDelegate(BaseOnBoardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((OnBoardActivityInjector) activity.j()).injectOnBoardActivity((OnBoardActivity) activity);
    }
  }
}
