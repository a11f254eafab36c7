/*
 * Loads chapters by emitting a loading result to the caller's collector, followed by the result of
 * the chapter call.
 */
package app.repository

import com.sellara.service.Result
import com.sellara.service.request.ChapterRequest
import com.sellara.service.respose.ChapterResponse
import kotlinx.coroutines.flow.FlowCollector

class LoadChaptersCoroutine(private val repository: StudentRepository, private val token: String, private val request: ChapterRequest) {
  suspend operator fun invoke(flowCollector: FlowCollector<Result<ChapterResponse>>) = with(flowCollector) {
    emit(Result.loading())
    // The request is only sent when invoke runs, not when the object is constructed.
    emit(Result.getResponse { repository.apiService.chapter(token, request) })
  }
}
