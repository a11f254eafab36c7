/*
 * Streams a feedback submission to the given collector as two values: a loading result first, then
 * the call's result.
 */
package app.repository

import com.sellara.service.Result
import com.sellara.service.request.FeedbackRequest
import com.sellara.service.respose.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class AddFeedbackCoroutine(private val repository: StudentRepository, private val token: String, private val request: FeedbackRequest) {
  suspend operator fun invoke(flowCollector: FlowCollector<Result<BaseResponse>>) = with(flowCollector) {
    emit(Result.loading())
    // The token and request held since construction go to apiService.addFeedback unchanged.
    emit(Result.getResponse { repository.apiService.addFeedback(token, request) })
  }
}
