package app.repository

import com.sellara.service.Result
import com.sellara.service.request.VerifyOTPRequest
import kotlinx.coroutines.flow.flow

/**
 * Returns a cold flow, so verifyOTP runs only once a collector starts collecting.
 */
fun verifyOtpCoroutine(repository: AuthRepository, request: VerifyOTPRequest) = flow {
    // Loading is emitted first, so collectors see it before the verifyOTP call finishes.
    emit(Result.loading())
    emit(Result.getResponse { repository.apiService.verifyOTP(request) })
}
