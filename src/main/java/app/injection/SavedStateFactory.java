package app.injection;

public final class SavedStateFactory implements e.r.v.c_2.b {

  public SavedStateFactory(j.q.b.a preferencesProvider) {
  }
}
