/*
 * Asks the auth repository to resend the OTP for a reference, running the call on IO and ignoring
 * its results.
 */
package app.verifyotp.action

import com.sellara.service.request.ResendOTPRequest
import com.sellara.ui.verifyotp.VerifyOTViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

 suspend fun ResendOTPCoroutine(viewModel: VerifyOTViewModel,otpRef :Int?)
{
    // A null otpRef becomes the text "null".
    val resendOTPRequest = ResendOTPRequest(otpRef.toString())
    flow{ emitAll(viewModel.authRepo.resendOTP(resendOTPRequest)) }
        .flowOn(Dispatchers.IO)
        .collect()
}
