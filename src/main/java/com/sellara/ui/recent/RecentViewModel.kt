/*
 * Loads the recently watched list once both the token and the student id are stored. combine waits
 * until each stored flow has a value, then runs the request on the IO dispatcher and sends a
 * success to watchedList and an error's message to watchedListError.
 */
package com.sellara.ui.recent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.DataStoreManager
import app.datastore.SingleLiveEvent
import app.datastore.collectInto
import app.repository.StudentRepository
import com.sellara.service.Result
import com.sellara.service.request.StudentIdRequest
import com.sellara.service.respose.TopicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RecentViewModel(
    val repository: StudentRepository,
    val dataStore: DataStoreManager
) : ViewModel() {

    val watchedList = MutableLiveData<Result<TopicResponse>>()
    val watchedListError = SingleLiveEvent<String>()

    fun loadWatchedList() {
        viewModelScope.launch {
            // combine runs again on every DataStore change, so a new token or id sends a fresh
            // request. While either value is null, nothing is sent.
            combine(dataStore.tokenFlow, dataStore.studIdFlow) { token, studId ->
                if (token != null && studId != null) {
                    repository.getWatchedList(token, StudentIdRequest(studId))
                        .flowOn(Dispatchers.IO)
                        .collectInto(watchedList, watchedListError)
                }
            }.collect()
        }
    }
}
