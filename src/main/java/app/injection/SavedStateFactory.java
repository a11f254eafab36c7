/*
 * Adapts a Kotlin Function0 returning Boolean into AppBarConfiguration's navigate-up listener by
 * returning the function's result.
 */
package app.injection;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class SavedStateFactory implements AppBarConfiguration.OnNavigateUpListener {
  public final Function0<Boolean> navigateUp;

  public SavedStateFactory(Function0<Boolean> navigateUp) {
    this.navigateUp = navigateUp;
  }

  @Override
  public boolean onNavigateUp() {
    // A null result would throw NullPointerException when unboxed.
    return navigateUp.invoke();
  }
}
