package app.injection;

public abstract class ActivityInjectorBase implements MainActivityInjector, OnBoardActivityInjector, h.a.a.c.b.a,
    h.a.a.c.c.f_2.a, h.a.b.a {
}
