package app.injection;

public abstract class ApplicationComponentBase implements AppInjector, h.a.a.c.c.c_2.a, h.a.b.a {

}
