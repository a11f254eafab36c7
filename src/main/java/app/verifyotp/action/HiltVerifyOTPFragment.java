package app.verifyotp.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.BaseNavFragment;

import com.sellara.ui.verifyotp.VerifyOTPFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import e.p.ViewModelProvider;

import h.a.a.c.c.FragmentComponentManager;
import h.a.b.GeneratedComponentManager;

/**
 * The base class that is used with fragments that are annotated with
 * {@code @AndroidEntryPoint}.
 */
public abstract class HiltVerifyOTPFragment extends BaseNavFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  public boolean injected = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public void N(Context context) {
    super.N(context);
    injectIfNeeded();
  }

  @Override
  public void M(Activity activity) {
    K = true;
    ContextWrapper wrapper = contextWrapper;
    c.h.a.a.t(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater W(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = u();
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      Context context = super.k();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!injected) {
        injected = true;
        ((VerifyOTPEntryPoint) generatedComponent())
                .injectVerifyOTPFragment((VerifyOTPFragment) this);
      }
    }
  }

  @Override
  public Context k() {
    return contextWrapper;
  }

  /**
   * Wraps the superclass's default view model factory with the Hilt one.
   */
  @Override
  public ViewModelProvider.Factory l() {
    return c.h.a.a.Q(this, super.l());
  }

  @Override
  public final Object generatedComponent() {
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
