/*
 * Routes LiveData values to the sign-in fragment's status views, and the integer kind picks which
 * reaction runs. Kind 0 hides the status panel and shows the received string in an alert dialog
 * that DismissDialogAction closes. Kind 1 writes the string into the status text, shows the retry
 * button and the text, and hides the progress bar. Each step reads the fragment's binding again
 * and checks every link for null, so a view that is gone is skipped instead of crashing.
 */
package com.sellara.ui.signin;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ui.binding.EditProfileBinding;
import app.ui.binding.StatusBinding;
import app.ui.dialog.BaseNavFragment;
import app.ui.signin.DismissDialogAction;

import androidx.core.view.ViewKt;

/**
 * Observer is used raw, so onChanged gets an Object and casts it to String; a value of any other
 * type throws ClassCastException.
 */
public final class MessageObserver<T> implements Observer {
    public final int kind;
    /**
     * Stored as Object and cast to SignInFragment on each use, so it must be a SignInFragment when
     * a value arrives.
     */
    public final Object fragment;

    public MessageObserver(int kind, Object fragment) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: {
                String msg = (String) it;
                EditProfileBinding binding = ((SignInFragment) this.fragment).binding;
                if (binding != null) {
                    StatusBinding statusView = binding.statusView;
                    if (statusView != null) {
                        ConstraintLayout rootLayout = statusView.rootLayout;
                        if (rootLayout != null) {
                            // The panel is hidden before the dialog opens, so the message appears
                            // only in the dialog and not in the panel as well.
                            ViewKt.setVisible(rootLayout, false);
                        }
                    }
                }
                BaseNavFragment.showAlertDialog((SignInFragment) this.fragment,
                        null, msg, null, DismissDialogAction.INSTANCE,
                        null, null,
                        false, 117, null);
                return;
            }
            case 1: {
                String msg = (String) it;
                EditProfileBinding textBinding = ((SignInFragment) this.fragment).binding;
                if (textBinding != null) {
                    StatusBinding statusView = textBinding.statusView;
                    if (statusView != null) {
                        TextView statusText = statusView.statusText;
                        if (statusText != null) {
                            statusText.setText(msg);
                        }
                    }
                }
                // The binding is read again for each view instead of being held in one local
                // variable.
                EditProfileBinding retryBinding = ((SignInFragment) this.fragment).binding;
                if (retryBinding != null) {
                    StatusBinding statusView = retryBinding.statusView;
                    if (statusView != null) {
                        Button retryButton = statusView.retryButton;
                        if (retryButton != null) {
                            ViewKt.setVisible(retryButton, true);
                        }
                    }
                }
                EditProfileBinding progressBinding = ((SignInFragment) this.fragment).binding;
                if (progressBinding != null) {
                    StatusBinding statusView = progressBinding.statusView;
                    if (statusView != null) {
                        ProgressBar progressBar = statusView.progressBar;
                        if (progressBar != null) {
                            ViewKt.setVisible(progressBar, false);
                        }
                    }
                }
                EditProfileBinding visibleBinding = ((SignInFragment) this.fragment).binding;
                if (visibleBinding != null) {
                    StatusBinding statusView = visibleBinding.statusView;
                    if (statusView != null) {
                        TextView statusText = statusView.statusText;
                        if (statusText != null) {
                            ViewKt.setVisible(statusText, true);
                        }
                    }
                }
                return;
            }
            default:
                // Any kind other than 0 or 1 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
