package app.injection;

import android.app.Application;

import com.sellara.FutureApp;

public abstract class BaseApplication extends Application implements h.a.b.b {

  public final h.a.a.c.c.d_2 componentManager =
      new h.a.a.c.c.d_2(new h.a.a.c.c.e_2() {
      });

  @Override
  public final Object j() {
    return componentManager.j();
  }

  @Override
  public void onCreate() {
    ((AppInjector) componentManager.j()).injectApp((FutureApp) this);
    super.onCreate();
  }
}
