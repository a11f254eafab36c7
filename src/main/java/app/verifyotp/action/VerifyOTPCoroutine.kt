/*
 * Checks an entered OTP against its reference through the auth repository on IO. On success it
 * saves the returned student id and token in DataStore, each in its own edit, and then publishes
 * the result to verifyResultMutable. On error it publishes the message to messageMutable, and null
 * results or other statuses are ignored.
 */
package app.verifyotp.action

import app.datastore.SetStudIdCoroutine
import app.datastore.SetTokenCoroutine
import app.repository.verifyOtpCoroutine
import com.sellara.service.Result
import com.sellara.service.request.VerifyOTPRequest
import com.sellara.ui.verifyotp.VerifyOTViewModel
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import androidx.datastore.preferences.core.MutablePreferences

/**
 * A null otp is sent as the text "null".
 */
suspend fun VerifyOTPCoroutine(viewModel: VerifyOTViewModel,otpRef: String,otp:Int?) {
    //create verify request
    val verifyRequest = VerifyOTPRequest(otpRef, otp.toString())

    flow { emitAll(verifyOtpCoroutine(viewModel.authRepo, verifyRequest)) }
        .flowOn(Dispatchers.IO)
        .collect { res ->

            val dataStoreManager = viewModel.dataStoreManager

            when (res?.status) {
                Result.Status.SUCCESS -> {
                    val response = res.data
                    // set the studId and token in the data store //

                    // Set the studId in the DataStoreManager
                    val studId = response?.data?.studId
                    // The student id sits one level deeper in the response than the token, and a
                    // missing value skips its write.
                    studId?.let {
                        // The setter's result is cast to a function that edits preferences and is
                        // applied inside this edit transaction.
                        dataStoreManager.dataStore.edit { preferences ->
                            (SetStudIdCoroutine(dataStoreManager, it, null) as suspend (MutablePreferences) -> Unit)(preferences)
                        }
                    }
                    // Set the token in the DataStoreManager
                    val token = res.data?.token
                    token?.let {
                        dataStoreManager.dataStore.edit { preferences ->
                            (SetTokenCoroutine(dataStoreManager, it, null) as suspend (MutablePreferences) -> Unit)(preferences)
                        }
                    }
                    // This is set after both edits, which suspend until written, so observers see
                    // the result only once the stored values exist.
                    viewModel.verifyResultMutable.value = res
                }
                Result.Status.ERROR -> {
                    viewModel.messageMutable.value = res.message
                }
                else -> {}
            }
        }
}
