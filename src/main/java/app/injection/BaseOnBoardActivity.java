package app.injection;

import app.ui.dialog.ThemedDialog;

import e.p.a0;

public abstract class BaseOnBoardActivity extends ThemedDialog implements h.a.b.b {

  public final Object lock = new Object();

  public volatile h.a.a.c.c.a componentManager;

  public boolean injected = false;

  public BaseOnBoardActivity(int themeResId) {
    super(themeResId);
    x(new OnBoardActivityDelegate(this));
  }

  @Override
  public final Object j() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new h.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.j();
  }

  @Override
  public a0.b z() {
    return c.h.a.a.L(this, super.z());
  }
}
