/*
 * Lets the application component inject fields into the FutureApp instance.
 */
package app.injection;

import com.sellara.FutureApp;

public interface AppInjector {

  void injectApp(FutureApp app);
}
