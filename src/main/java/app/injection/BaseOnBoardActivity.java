/*
 * Base activity that lazily creates one Hilt ActivityComponentManager, exposes its component, and
 * routes default view model creation through Hilt's activity factory.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseOnBoardActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  public final Object lock = new Object();

  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public BaseOnBoardActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new OnBoardActivityDelegate(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked on a private lock so that concurrent callers share one manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles Hilt view models and falls back to the superclass factory for the
    // rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
