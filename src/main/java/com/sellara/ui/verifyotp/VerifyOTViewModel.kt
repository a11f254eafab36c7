/*
 * Backs OTP entry by launching one coroutine action per call in viewModelScope. The verify and
 * resend actions are each handed this view model, and verifyResultMutable and messageMutable are
 * the fields that screens observe.
 */
package com.sellara.ui.verifyotp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.DataStoreManager
import app.datastore.SingleLiveEvent
import app.repository.AuthRepository
import app.verifyotp.action.ResendOTPCoroutine
import app.verifyotp.action.VerifyOTPCoroutine
import com.sellara.service.Result
import com.sellara.service.respose.VerifyOTPResponse
import kotlinx.coroutines.launch

class VerifyOTViewModel(
    val authRepo: AuthRepository,
    val dataStoreManager: DataStoreManager,
    application: Application
) : AndroidViewModel(application) {

    val verifyResultMutable = SingleLiveEvent<Result<VerifyOTPResponse>>()
    val messageMutable = SingleLiveEvent<String>()

    fun verify(otpRef: Int, otp: Int?) {
        // The reference goes on as a string, but the code stays a nullable Int, so an empty code
        // still reaches VerifyOTPCoroutine as null.
        viewModelScope.launch { VerifyOTPCoroutine(this@VerifyOTViewModel, otpRef.toString(), otp) }
    }

    fun resend(otpRef: Int) {
        viewModelScope.launch { ResendOTPCoroutine(this@VerifyOTViewModel, otpRef) }
    }
}
