package app.injection;

public abstract class ViewModelInjectorBase implements h.a.a.c.b.d_2.b, h.a.b.a {
}
