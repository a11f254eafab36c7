/*
 * Abstract base that connects the sign-in fragment to Hilt dependency injection. Either onAttach
 * overload calls inject, which wraps the host context in a component-aware ContextWrapper and
 * injects the concrete SignInFragment through SignInFragmentInjector. getContext and
 * onGetLayoutInflater then hand out that wrapped context, so lookups and inflated views reach this
 * fragment's component. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.ui.signin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.dialog.BaseNavFragment;

import com.sellara.ui.signin.SignInFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SignInFragmentBase extends BaseNavFragment implements GeneratedComponentManager {

	public SignInFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * Created at most once, by generatedComponent while holding componentLock. It is volatile so
	 * that the unlocked null check there sees a fully built instance.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Stays null until inject first runs. Its null check is the guard that makes later attaches
	 * skip inject's work.
	 */
	public ContextWrapper componentContext;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		inject();
	}

	/**
	 * Set before the injector call, so a second pass through inject never injects again.
	 */
	public boolean injected = false;

	// Wraps the host context once and injects this fragment the first time.
	public final void inject() {
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			if (!injected) {
				injected = true;
				// Both casts rely on the component implementing SignInFragmentInjector and on this
				// object being a SignInFragment. If either is false, a ClassCastException is
				// thrown.
				SignInFragmentInjector injector = (SignInFragmentInjector) generatedComponent();
				injector.injectSignInFragment(((SignInFragment) this));
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedActivity = componentContext;
		// Once a wrapped context exists, the activity now passed must be the one under it.
		// Otherwise checkState throws IllegalStateException with this message.
		Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should"
						+ " not be retained.");
		inject();
	}

	@Override
	public Context getContext() {
		// Returns the wrapped context rather than the raw host. It is null before the first
		// attach.
		return componentContext;
	}

	@Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);

		// Re-wraps the inflater's context so views inflated here also resolve through this
		// fragment's component.
		return LayoutInflater.from(
				FragmentComponentManager.createContextWrapper(localInflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
		// Hands the default factory to Hilt's fragment factory, and the result is what this
		// fragment's ViewModelProvider uses.
		return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the outer check skips the lock once the manager exists, and the
		// inner check stops two threads that both saw null from building two managers.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

}
