package app.repository

import com.sellara.service.Result
import com.sellara.service.request.ChapterRequest
import kotlinx.coroutines.flow.flow

fun getChaptersCoroutine(repository: StudentRepository, userId: String, request: ChapterRequest) = flow {
    emit(Result.loading())
    emit(Result.getResponse { repository.apiService.chapter(userId, request) })
}
