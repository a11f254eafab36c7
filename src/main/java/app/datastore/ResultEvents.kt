package app.datastore

import androidx.lifecycle.MutableLiveData
import com.sellara.service.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Hands each SUCCESS to the result event and each ERROR's message to the message event
suspend fun <T> Flow<Result<T>>.collectInto(result: MutableLiveData<Result<T>>, message: MutableLiveData<String>) =
    collect {
        when (it.status) {
            Result.Status.SUCCESS -> result.value = it
            Result.Status.ERROR -> message.value = it.message
            else -> {}
        }
    }
