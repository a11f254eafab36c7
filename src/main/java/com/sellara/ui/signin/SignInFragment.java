/*
 * This fragment runs the sign-in screen. onViewCreated builds a Coil image loader that can decode
 * SVG, binds the layout's views by hand, and wires the three ClickHandler kinds and the sign-up
 * link. It then observes four LiveData streams from SignInViewModel and starts the country load.
 * binding, phoneCode and imageLoader are public fields shared with ClickHandler and
 * CountryObserver. The order of setup matters: the loader is built before CountryObserver can run,
 * binding is assigned before any listener reads it, and binding is nulled in onDestroyView.
 */
package com.sellara.ui.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ui.binding.EditProfileBinding;
import app.ui.binding.StatusBinding;
import app.core.ui.signin.LoadCountriesCoroutine;
import app.ui.signin.SignInFragmentBase;
import androidx.core.view.ViewKt;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;

import com.sellara.R;
import com.sellara.service.Result;
import com.sellara.service.respose.SignInResponse;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SignInFragment extends SignInFragmentBase {

    public static final int DEFAULT_VALUE = 0;
    /**
     * The view model is created on the first getViewModel call, and the same instance is returned
     * on every later call.
     */
    public final Lazy viewModelLazy;
    /**
     * Non-null only from a successful onViewCreated until onDestroyView, which is why every reader
     * null-checks it.
     */
    public EditProfileBinding binding;
    /**
     * Written by CountryObserver from the first loaded country and read by ClickHandler kind 1
     * when starting sign-in.
     */
    public String phoneCode;
    /**
     * A new loader is built on every onViewCreated; readers outside this class go through
     * getImageLoader.
     */
    public ImageLoader imageLoader;

    public SignInFragment() {
        super(R.layout.fragment_sign_in);
        OwnerProvider ownerProvider =
                new OwnerProvider(
                        this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SignInViewModel.class),
                new ViewModelStoreProvider(ownerProvider),
                null);
    }

    /**
     * Static accessor used by CountryObserver. It throws UninitializedPropertyAccessException if
     * called before onViewCreated has built the loader.
     */
    public static final ImageLoader getImageLoader(SignInFragment fragment) {
        ImageLoader imageLoader = fragment.imageLoader;
        if (imageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
            throw null;
        }
        return imageLoader;
    }

    public final SignInViewModel getViewModel() {
        return (SignInViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; handlers and observers that fire
        // afterwards find null and skip their view updates.
        binding = null;
    }


    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // The SvgDecoder is registered so that flag images served as SVG can be decoded; other
        // formats go through Coil's default decoders.
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
        SvgDecoder svgDecoder = new SvgDecoder(context);
        registryBuilder.add(svgDecoder);
        builder.componentRegistry(registryBuilder.build());
        imageLoader = builder.build();

        // Views are looked up one by one; the first missing one ends in the exception below.
        int id = R.id.ccImage;
        ImageView ccImage = view.findViewById(R.id.ccImage);
        if (ccImage != null) {
            id = R.id.ccText;
            TextView ccText = view.findViewById(R.id.ccText);
            if (ccText != null) {
                id = R.id.next;
                MaterialButton next = view.findViewById(R.id.next);
                if (next != null) {
                    id = R.id.phone;
                    TextInputEditText phone = view.findViewById(R.id.phone);
                    if (phone != null) {
                        id = R.id.phoneErrorLayout;
                        LinearLayoutCompat phoneErrorLayout = view.findViewById(R.id.phoneErrorLayout);
                        if (phoneErrorLayout != null) {
                            id = R.id.statusIndicatorLayout;
                            View statusIndicatorLayout = view.findViewById(R.id.statusIndicatorLayout);
                            if (statusIndicatorLayout != null) {
                                StatusBinding statusBinding = StatusBinding.bind(statusIndicatorLayout);
                                id = R.id.toolbar;
                                Toolbar toolbar = view.findViewById(R.id.toolbar);
                                if (toolbar != null) {
                                    // The root view is cast to ConstraintLayout, so a layout with
                                    // a different root type throws ClassCastException.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    this.binding = new EditProfileBinding(layout, ccImage, ccText, next, phone, phoneErrorLayout, statusBinding, toolbar);
                                    // Kind 0 makes the toolbar's navigation icon navigate up.
                                    toolbar.setNavigationOnClickListener(new ClickHandler(0, this));
                                    // the sign-up route starts at the general details screen
                                    view.findViewById(R.id.signUp).setOnClickListener(v -> navigateTo(R.id.generalDetailFragment));
                                    EditProfileBinding nextBinding = this.binding;
                                    if (nextBinding != null) {
                                        Button nextButton = nextBinding.nextButton;
                                        if (nextButton != null) {
                                            // Kind 1 makes the next button validate the phone
                                            // field and start sign-in.
                                            nextButton.setOnClickListener(new ClickHandler(1, this));
                                        }
                                    }
                                    // Every sign-in result emitted here navigates to OTP
                                    // verification, whatever it contains.
                                    getViewModel().signInResult.observe(getViewLifecycleOwner(), new Observer() {
                                        @Override
                                        public void onChanged(Object it) {
                                            Result result;
                                            result = (Result) it;
                                            Bundle bundle = new Bundle();
                                            SignInResponse signInResponse = (SignInResponse) result.getData();
                                            // When the response or its data is null, the verify
                                            // screen receives -1; otherwise it receives the
                                            // returned reference, for example 42 when otpRef is
                                            // 42.
                                            bundle.putInt("otpRef", ((signInResponse != null ?
                                                    signInResponse.getData() : null) != null ?
                                                    signInResponse.getData().getOtpRef() : -1));
                                            navigateToWithBundle(R.id.verifyOTPFragment, bundle);
                                        }
                                    });

                                    getViewModel().errorMessage.observe(getViewLifecycleOwner(), new MessageObserver<>(0, this));
                                    EditProfileBinding rootBinding = this.binding;
                                    if (rootBinding != null) {
                                        StatusBinding statusView = rootBinding.statusView;
                                        if (statusView != null) {
                                            ConstraintLayout rootLayout = statusView.rootLayout;
                                            if (rootLayout != null) {
                                                // The overlay is shown with the please-wait text
                                                // before the country load starts; CountryObserver
                                                // hides it again when a result arrives.
                                                ViewKt.setVisible(rootLayout, true);
                                            }
                                        }
                                    }
                                    EditProfileBinding textBinding = this.binding;
                                    if (textBinding != null) {
                                        StatusBinding statusView = textBinding.statusView;
                                        if (statusView != null) {
                                            TextView statusText = statusView.statusText;
                                            if (statusText != null) {
                                                statusText.setText(getString(R.string.please_wait));
                                            }
                                        }
                                    }
                                    // Country results fill in the flag, phone code and input cap
                                    // through CountryObserver.
                                    getViewModel().countryResult.observe(getViewLifecycleOwner(), new CountryObserver<>(this));
                                    getViewModel().statusMessage.observe(getViewLifecycleOwner(), new MessageObserver<>(1, this));
                                    EditProfileBinding retryBinding = this.binding;
                                    if (retryBinding != null) {
                                        StatusBinding statusView = retryBinding.statusView;
                                        if (statusView != null) {
                                            Button retryButton = statusView.retryButton;
                                            if (retryButton != null) {
                                                // Kind 2 lets the retry button reset the status
                                                // panel and reload the countries.
                                                retryButton.setOnClickListener(new ClickHandler(2, this));
                                            }
                                        }
                                    }
                                    SignInViewModel model = getViewModel();
                                    Objects.requireNonNull(model);
                                    // The load starts only after every observer is registered, so
                                    // its result reaches CountryObserver.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadCountriesCoroutine(model).invoke(continuation));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last lookup attempted, so the message names the first view the layout
        // lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
