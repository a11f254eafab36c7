package app.repository

import com.sellara.service.Result
import kotlinx.coroutines.flow.flow

fun whatsAppNumberCoroutine(repository: AuthRepository) = flow {
    emit(Result.loading())
    emit(Result.getResponse { repository.apiService.whatsAppNumber() })
}
