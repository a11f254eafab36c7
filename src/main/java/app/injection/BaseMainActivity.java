package app.injection;

import e.p.a0;

public abstract class BaseMainActivity extends e.b.c.i_2 implements h.a.b.b {

  public final Object lock = new Object();

  public volatile h.a.a.c.c.a componentManager;

  public boolean injected = false;

  public BaseMainActivity() {
    super();
    x(new MainActivityDelegate(this));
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
