/*
 * The sign-in fragment's country loads arrive here, and each result is applied to the form. The
 * status overlay is hidden first. If the response holds at least one country, the first one
 * becomes the default: its phone code is stored in the fragment for the next button, its flag is
 * loaded through the fragment's image loader, its code is shown, and the phone field gets that
 * country's length cap. Whatever the outcome, the flag image then gets a click listener that
 * carries this result.
 */
package com.sellara.ui.signin;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ui.binding.EditProfileBinding;
import app.ui.binding.StatusBinding;
import app.ui.signin.CountryLoadClickListener;
import app.outline.ImageRequests;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.sellara.service.Result;
import com.sellara.service.respose.CountryResponse;

import androidx.core.view.ViewKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collection;

/**
 * Implements the raw Observer, and onChanged casts its argument to Result, so a value of any other
 * type throws ClassCastException.
 */
public final class CountryObserver<T> implements Observer {
    public final SignInFragment signInFragment;

    @Override
    public void onChanged(Object it) {
        Result result = (Result) it;
        EditProfileBinding rootBinding = this.signInFragment.binding;
        if (rootBinding != null) {
            StatusBinding statusView = rootBinding.statusView;
            if (statusView != null) {
                ConstraintLayout rootLayout = statusView.rootLayout;
                if (rootLayout != null) {
                    // The overlay is hidden for every result, successful or not.
                    ViewKt.setVisible(rootLayout, false);
                }
            }
        }
        // A null payload skips all of the form updates, but the flag click listener below is still
        // set.
        CountryResponse response = (CountryResponse) result.getData();
        if (response != null) {
            Collection countries = response.getData();
            // An empty country list is treated like a missing payload, so phoneCode keeps its
            // earlier value.
            if (countries != null && !countries.isEmpty()) {
                CountryResponse.Data country = CollectionsKt.first(response.getData());
                this.signInFragment.phoneCode = country.getPhonecode();
                EditProfileBinding imageBinding = this.signInFragment.binding;
                if (imageBinding != null) {
                    ImageView imageView = imageBinding.flagImage;
                    if (imageView != null) {
                        String flag = country.getFlag();
                        // getImageLoader throws when the loader has not been built, but
                        // onViewCreated builds it before registering this observer.
                        ImageLoader imageLoader = SignInFragment.getImageLoader(this.signInFragment);
                        Context context = imageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                        requestBuilder.data(flag);
                        ImageRequests.load(requestBuilder, imageView, imageLoader);
                    }
                }
                EditProfileBinding codeBinding = this.signInFragment.binding;
                if (codeBinding != null) {
                    TextView phoneCodeText = codeBinding.phoneCodeText;
                    if (phoneCodeText != null) {
                        phoneCodeText.setText(country.getPhonecode());
                    }
                }
                EditProfileBinding inputBinding = this.signInFragment.binding;
                if (inputBinding != null) {
                    EditText phoneInput = inputBinding.phoneInput;
                    if (phoneInput != null) {
                        InputFilter.LengthFilter[] filters = new InputFilter.LengthFilter[1];
                        // For example, "10" yields a LengthFilter of 10 characters; a value that
                        // does not parse leaves maxLength null.
                        Number maxLength = StringsKt.toIntOrNull(country.getMaxPhoneLength());
                        InputFilter.LengthFilter filter;
                        if (maxLength != null) {
                            filter = new InputFilter.LengthFilter(maxLength.intValue());
                        } else {
                            filter = null;
                        }
                        filters[0] = filter;
                        // Setting an empty array when there is no cap also removes a cap left from
                        // an earlier result. Either way the call replaces every filter already on
                        // the field.
                        phoneInput.setFilters(filter != null ? filters : new InputFilter[0]);
                    }
                }
            }
        }

        EditProfileBinding clickBinding = this.signInFragment.binding;
        if (clickBinding != null) {
            ImageView flagImage = clickBinding.flagImage;
            if (flagImage != null) {
                // Each result replaces the previous listener, so the click handler always holds
                // the most recent result.
                flagImage.setOnClickListener(
                        new CountryLoadClickListener(this, result)
                );
            }
        }
    }

    public CountryObserver(SignInFragment signInFragment) {
        super();
        this.signInFragment = signInFragment;
    }
}
