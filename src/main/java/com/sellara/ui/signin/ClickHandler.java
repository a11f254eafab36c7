/*
 * One click listener serves three controls on the sign-in screen, and the kind number given at
 * construction picks its behaviour: 0 goes back, 1 checks the phone field and starts sign-in, and
 * 2 resets the status panel and reloads countries. The fragment is stored as an Object and cast to
 * SignInFragment on every click. Its binding is read afresh each time, and every view access is
 * null-guarded, so a click after onDestroyView has cleared the binding touches no views. Sign-in
 * needs the fragment's phoneCode, which CountryObserver sets from the first loaded country.
 */
package com.sellara.ui.signin;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.EditProfileBinding;
import app.ui.binding.StatusBinding;
import app.datastore.AppUtils;
import app.core.ui.signin.LoadCountriesCoroutine;
import app.core.ui.signin.SignInCoroutine;
import androidx.core.view.ViewKt;

import com.sellara.R;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. SignInFragment.onViewCreated passes 0 for the toolbar
     * navigation icon, 1 for the next button and 2 for the status panel's retry button; any other
     * value reaches the default branch.
     */
    public final int kind;
    /**
     * Declared as Object, but every branch casts it to SignInFragment, so constructing the handler
     * with any other object fails with ClassCastException on the first click.
     */
    public final Object fragment;
    public ClickHandler(int kind, Object obj) {
        super();
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Pops the sign-in destination using the fragment's own NavController.
                NavHostFragment.findNavController((SignInFragment) this.fragment).navigateUp();
                break;
            case 1: {

                String mobileNumber;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The keyboard is hidden before validation, so it is dismissed whether or not the
                // input turns out empty.
                AppUtils.hideKeyboard(view);
                EditProfileBinding binding = ((SignInFragment) this.fragment).binding;
                TextInputEditText phoneInput;
                CharSequence text;
                // The binding is null once the view is destroyed; text then stays null and takes
                // the same path as an empty field.
                if (binding != null && (phoneInput = binding.phoneInput) != null) {
                    text = phoneInput.getText();
                } else {
                    text = null;
                }
                SignInFragment signInFragment = (SignInFragment) this.fragment;
                // Only emptiness is checked here: any non-empty text, even a single character,
                // goes on to sign-in, and the length cap comes from the filter CountryObserver
                // installs.
                if (text == null || text.length() == 0) {

                    EditProfileBinding errorBinding = signInFragment.binding;
                    if (errorBinding != null) {
                        EditText phoneField = errorBinding.phoneInput;
                        if (phoneField != null) {
                            // On empty input the error goes on the field itself and no request is
                            // started.
                            phoneField.setError(signInFragment.getString(R.string.error_invalid_mobile_number));
                        }
                    }
                } else {
                    SignInViewModel model = signInFragment.getViewModel();
                    EditProfileBinding inputBinding = signInFragment.binding;
                    TextInputEditText mobileInput;
                    Editable mobileText;
                    if (inputBinding != null && (mobileInput = inputBinding.phoneInput) != null) {
                        mobileText = mobileInput.getText();
                    } else {
                        mobileText = null;
                    }
                    // The field is read a second time rather than reusing text; String.valueOf
                    // turns the Editable into its current characters.
                    mobileNumber = String.valueOf(mobileText);
                    String phoneCode = signInFragment.phoneCode;
                    // phoneCode stays null until CountryObserver handles a non-empty country list;
                    // clicking next before then reaches the exception in the else branch.
                    if (phoneCode != null) {

                        Objects.requireNonNull(model);
                        Intrinsics.checkNotNullParameter(mobileNumber, "mobile");
                        Intrinsics.checkNotNullParameter(phoneCode, "phoneCode");
                        // The coroutine runs in the view model's scope, so it is not tied to this
                        // view. Its outcome is not returned here; the fragment learns of it
                        // through the view model's LiveData observers.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SignInCoroutine(model, mobileNumber, phoneCode).invoke(continuation));
                        EditProfileBinding rootBinding = signInFragment.binding;
                        if (rootBinding != null) {
                            StatusBinding statusView = rootBinding.statusView;
                            if (statusView != null) {
                                ConstraintLayout rootLayout = statusView.rootLayout;
                                if (rootLayout != null) {
                                    // The status overlay is shown with the signing-in text for as
                                    // long as the request runs.
                                    ViewKt.setVisible(rootLayout, true);
                                }
                            }
                        }
                        EditProfileBinding textBinding = signInFragment.binding;
                        if (textBinding != null) {
                            StatusBinding statusView = textBinding.statusView;
                            if (statusView != null) {
                                TextView statusText = statusView.statusText;
                                if (statusText != null) {
                                    statusText.setText(signInFragment.getString(R.string.signing_in));
                                }
                            }
                        }
                        EditProfileBinding keyboardBinding = signInFragment.binding;
                        if (keyboardBinding != null) {
                            StatusBinding statusView = keyboardBinding.statusView;
                            if (statusView != null) {
                                ConstraintLayout rootLayout = statusView.rootLayout;
                                if (rootLayout != null) {
                                    // The keyboard is hidden again, this time using the overlay's
                                    // root view as the window token.
                                    AppUtils.hideKeyboard(rootLayout);
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneCode");
                        throw null;
                    }
                }
                break;
            }
            case 2: {

                // Retry resets the panel in three steps: it hides the retry button, shows the
                // progress bar and hides the status text, and then reloads the countries.
                EditProfileBinding retryBinding = ((SignInFragment) this.fragment).binding;
                if (retryBinding != null) {
                    StatusBinding statusView = retryBinding.statusView;
                    if (statusView != null) {
                        Button retryButton = statusView.retryButton;
                        if (retryButton != null) {
                            ViewKt.setVisible(retryButton, false);
                        }
                    }
                }
                EditProfileBinding progressBinding = ((SignInFragment) this.fragment).binding;
                if (progressBinding != null) {
                    StatusBinding statusView = progressBinding.statusView;
                    if (statusView != null) {
                        ProgressBar progressBar = statusView.progressBar;
                        if (progressBar != null) {
                            ViewKt.setVisible(progressBar, true);
                        }
                    }
                }
                EditProfileBinding textBinding = ((SignInFragment) this.fragment).binding;
                if (textBinding != null) {
                    StatusBinding statusView = textBinding.statusView;
                    if (statusView != null) {
                        TextView statusText = statusView.statusText;
                        if (statusText != null) {
                            ViewKt.setVisible(statusText, false);
                        }
                    }
                }
                SignInViewModel model = ((SignInFragment) this.fragment).getViewModel();
                Objects.requireNonNull(model);
                // This is the same load that onViewCreated starts; its result reaches
                // CountryObserver through countryResult.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadCountriesCoroutine(model).invoke(continuation));

                break;
            }
            default:
                // Throwing null raises a NullPointerException for any unknown kind.
                throw null;
        }
    }

}
