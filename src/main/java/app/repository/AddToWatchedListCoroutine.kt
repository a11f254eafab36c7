/*
 * Builds a cold flow, so each collection emits a loading result and then makes a fresh
 * watched-list call and emits its result.
 */
package app.repository

import com.sellara.service.Result
import com.sellara.service.request.WatchedListRequest
import kotlinx.coroutines.flow.flow

fun addToWatchedListCoroutine(repository: StudentRepository, token: String, request: WatchedListRequest) = flow {
    emit(Result.loading())
    emit(Result.getResponse { repository.apiService.watched(token, request) })
}
