/*
 * Base application that owns the application-wide component. Any class that asks for the
 * application's generated component gets the same one, and the application's own fields are
 * injected from it at the start of onCreate.
 */
package app.injection;

import android.app.Application;

import com.sellara.FutureApp;
import app.model.AppModule;
import app.model.NetworkModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

  /**
   * Holds the supplier rather than a component, so the AppComponent is built from the app, context
   * and network modules only when the manager asks for it.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new AppModule(), new ApplicationContextModule(BaseApplication.this),
              new NetworkModule());
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppInjector) componentManager.generatedComponent()).injectApp((FutureApp) this);
    super.onCreate();
  }
}
