/*
 * Gives the fragment Hilt injection: the first attach wraps the host context and has the fragment
 * component, built lazily under a lock, inject the HelpFragment subclass. The wrapper then serves
 * as the fragment's context and as the base of its layout inflaters, and ViewModels are created
 * through Hilt's fragment factory wrapping the inherited one.
 */
package app.help.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseNavFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.sellara.ui.help.HelpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HelpFragmentBase extends BaseNavFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                // The flag is raised before injection, so a throwing inject is not retried.
                this.injected = true;
                ((HelpEntryPoint) generatedComponent()).injectHelpFragment((HelpFragment) this);
            }
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach must come from the activity the wrapper already holds; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater lets views inflated for this fragment reach its component through
        // their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second stops two threads
        // from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HelpFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public Context getContext() {
        // Null until onAttach has run injectIfNeeded.
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
