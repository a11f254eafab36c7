package app.repository

import com.sellara.service.Result
import com.sellara.service.request.FeedbackRequest
import kotlinx.coroutines.flow.flow

fun addFeedbackCoroutine(repository: StudentRepository, userId: String, request: FeedbackRequest) = flow {
    emit(Result.loading())
    emit(Result.getResponse { repository.apiService.addFeedback(userId, request) })
}
