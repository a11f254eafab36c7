/*
 * Shared by the sign-up screens. It holds the one SignUpRequest they fill in, the state and
 * district data read when the view model is created, and result and error fields for the country
 * list, the academic levels and the final submission. Each load launches in viewModelScope, sends
 * a success to its result field and sends an error's message to the matching error field.
 */
package com.sellara.ui.signup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.datastore.SingleLiveEvent
import app.datastore.collectInto
import app.repository.AuthRepository
import app.ui.signup.SubmitSignUpJob
import com.google.gson.Gson
import com.sellara.model.StateDistrict
import com.sellara.service.Result
import com.sellara.service.request.SignUpRequest
import com.sellara.service.respose.AcademicLevelResponse
import com.sellara.service.respose.CountryResponse
import com.sellara.service.respose.SignUpResponse
import kotlinx.coroutines.launch

class SignUpViewModel(
    val authRepository: AuthRepository,
    gson: Gson,
    application: Application
) : AndroidViewModel(application) {

    // Filled in by both sign-up screens, then submitted
    val signUpRequest = SignUpRequest()

    /**
     * Read once, synchronously, when the view model is built, using the application context and
     * the injected Gson. It is exposed only as read-only LiveData.
     */
    val statesDistricts: LiveData<StateDistrict> = MutableLiveData(StateDistrict.read(application, gson))

    val countryResultLive = MutableLiveData<Result<CountryResponse>>()
    val countryErrorLive = SingleLiveEvent<String>()

    val academicLevelResultLive = MutableLiveData<Result<AcademicLevelResponse>>()
    val academicLevelErrorLive = SingleLiveEvent<String>()

    val signUpResultLive = SingleLiveEvent<Result<SignUpResponse>>()
    val signUpErrorLive = SingleLiveEvent<String>()

    fun fetchCountryList() {
        viewModelScope.launch {
            // Each call starts a new fetch, and the last one to succeed overwrites
            // countryResultLive.
            authRepository.fetchCountry().collectInto(countryResultLive, countryErrorLive)
        }
    }

    // The academic levels the parent details screen offers
    fun loadScreenData() {
        viewModelScope.launch {
            // The result is a MutableLiveData, so a screen that starts observing later still
            // receives the loaded levels.
            authRepository.academicLevel().collectInto(academicLevelResultLive, academicLevelErrorLive)
        }
    }

    fun submitSignUp() {
        // The request is sent as it stands when the job runs, so the screens must finish filling
        // signUpRequest before calling this.
        viewModelScope.launch { SubmitSignUpJob(this@SignUpViewModel)() }
    }
}
