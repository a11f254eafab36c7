package app.injection;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class SavedStateFactory implements AppBarConfiguration.OnNavigateUpListener {
  public final Function0<Boolean> preferencesProvider;

  public SavedStateFactory(Function0<Boolean> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public boolean onNavigateUp() {
    return preferencesProvider.invoke();
  }
}
