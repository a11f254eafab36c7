/*
 * Calls the updateProfile endpoint with the given token and request, and streams the outcome as
 * Result values into a FlowCollector that the caller supplies.
 */
package app.repository

import com.sellara.service.Result
import com.sellara.service.request.UpdateProfileRequest
import kotlinx.coroutines.flow.FlowCollector
import com.sellara.service.respose.BaseResponse

internal class UpdateProfileCoroutine(
    private val repository: StudentRepository,
    private val token: String,
    private val request: UpdateProfileRequest,
) {
    // Emits a loading state first, then the wrapped API response.
    suspend operator fun invoke(flowCollector: FlowCollector<Result<BaseResponse>>) {
        flowCollector.emit(Result.loading())
        // The API call runs inside Result.getResponse, and the Result it builds is what the
        // collector receives.
        val response = Result.getResponse {
            repository.apiService
                .updateProfile(token, request)
        }
        flowCollector.emit(response)
    }
}
