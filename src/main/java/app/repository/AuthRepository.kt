/*
 * Wraps each ApiService call in a cold flow that emits a loading Result and then the Result that
 * Result.getResponse builds from the call. flowOn runs both emissions and the call on
 * Dispatchers.IO, while collectors keep their own context. Each collection sends the request
 * again.
 */
package app.repository

import com.sellara.service.ApiService
import com.sellara.service.Result
import com.sellara.service.request.ResendOTPRequest
import com.sellara.service.request.SignInRequest
import com.sellara.service.request.SignUpRequest
import com.sellara.service.respose.CountryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthRepository(
    val apiService: ApiService
) {

    fun signIn(request: SignInRequest) = flow {

        // Loading comes first so a collector can show progress while the call below suspends.
        emit(Result.loading())
        emit(Result.getResponse { apiService.signIn(request) })

    }.flowOn(Dispatchers.IO)

    fun signUp(request: SignUpRequest) = flow {

        emit(Result.loading())
        emit(Result.getResponse { apiService.signUp(request) })

    }.flowOn(Dispatchers.IO)

    fun resendOTP(request: ResendOTPRequest) = flow {

        emit(Result.loading())
        emit(Result.getResponse { apiService.resendOTP(request) })

    }.flowOn(Dispatchers.IO)

    fun academicLevel() = flow {

        emit(Result.loading())
        emit(Result.getResponse { apiService.academicLevels() })

    }.flowOn(Dispatchers.IO)

    /**
     * Only this method states its return type; the others infer theirs from the flow body.
     */
    fun fetchCountry(): Flow<Result<CountryResponse>> = flow {

        emit(Result.loading())
        emit(Result.getResponse { apiService.country() })

    }.flowOn(Dispatchers.IO)

}
