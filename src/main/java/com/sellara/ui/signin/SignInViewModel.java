package com.sellara.ui.signin;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.datastore.SingleLiveEvent;
import app.repository.AuthRepository;

import com.sellara.service.Result;
import com.sellara.service.respose.CountryResponse;
import com.sellara.service.respose.SignInResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the sign-in screen's one-shot events: sign-in and country results, error text and status
 * text.
 */
public final class SignInViewModel extends AndroidViewModel {
    public final AuthRepository authRepository;

    /**
     * Kept non-final; assigning a new event here later would not update signInResult, which would
     * still point at the old one.
     */
    public SingleLiveEvent<Result<SignInResponse>> mutableSignIn;

    public SingleLiveEvent<String> mutableError;

    public SingleLiveEvent<Result<CountryResponse>> mutableCountry;

    public SingleLiveEvent<String> mutableStatus;


    public final SingleLiveEvent<Result<SignInResponse>> signInResult;

    public final SingleLiveEvent<String> errorMessage;

    public final SingleLiveEvent<Result<CountryResponse>> countryResult;

    public final SingleLiveEvent<String> statusMessage;

    /**
     * A null authRepo or application is rejected by checkNotNullParameter before any field is set.
     */
    public SignInViewModel(AuthRepository authRepo, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        this.authRepository = authRepo;
        this.mutableSignIn = new SingleLiveEvent<>();
        this.mutableError = new SingleLiveEvent<>();
        // Each public final event is the same object as its mutable counterpart, so a value posted
        // through mutableSignIn reaches observers of signInResult. It must be assigned after the
        // mutable event is created, or it would hold null.
        this.signInResult = this.mutableSignIn;
        this.errorMessage = this.mutableError;
        this.mutableCountry = new SingleLiveEvent<>();
        this.mutableStatus = new SingleLiveEvent<>();
        this.countryResult = this.mutableCountry;
        this.statusMessage = this.mutableStatus;
    }
}
