/*
 * Hilt injection base for VerifyOTPFragment. On the first attach it wraps the host context once,
 * builds the component manager lazily, and injects the fragment through the generated component.
 * The wrapped context is returned by getContext and used for layout inflation, so lookups made
 * through it see the Hilt component. ViewModels are created through Hilt's default factory.
 * Injection happens at most once per instance, guarded by the injected flag.
 */
package app.verifyotp.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.BaseNavFragment;

import com.sellara.ui.verifyotp.VerifyOTPFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The base class that is used with fragments that are annotated with
 * {@code @AndroidEntryPoint}.
 */
public abstract class HiltVerifyOTPFragment extends BaseNavFragment implements GeneratedComponentManager {
  /**
   * Stays null until the first attach; that null state is what tells injectIfNeeded and the
   * activity check that no attach has happened yet.
   */
  public ContextWrapper contextWrapper;
  public boolean injected = false;
  /**
   * Volatile so that a manager created under the lock is fully visible to threads that read it
   * without the lock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach passes only when the activity behind the existing wrapper is the same one;
    // otherwise this throws IllegalStateException.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the wrapped context, so they can reach the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      // Reads the superclass context because the overridden getContext would return the still-null
      // wrapper.
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Guards against a second injection if contextWrapper is ever reset to null.
      if (!injected) {
        injected = true;
        ((VerifyOTPEntryPoint) generatedComponent())
                .injectVerifyOTPFragment((VerifyOTPFragment) this);
      }
    }
  }

  @Override
  public Context getContext() {
    // Callers get null until attach has created the wrapper.
    return contextWrapper;
  }

  /**
   * Wraps the superclass's default view model factory with the Hilt one.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is missing, and the second
    // check inside the lock prevents it from being built twice.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public HiltVerifyOTPFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
