/*
 * Holds the topic screen's state and runs each request as a coroutine in viewModelScope, so it is
 * cancelled when the view model is cleared. The loading and watched-list work is done by
 * GetTopicsCoroutine and AddToWatchedListCoroutine, which are handed this view model itself.
 */
package com.sellara.ui.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.DataStoreManager
import app.datastore.SingleLiveEvent
import app.repository.StudentRepository
import app.topic.action.AddToWatchedListCoroutine
import app.topic.action.GetTopicsCoroutine
import com.sellara.service.Result
import com.sellara.service.respose.TopicResponse
import kotlinx.coroutines.launch

class TopicViewModel(
    val studentRepository: StudentRepository,
    val dataStoreManager: DataStoreManager
) : ViewModel() {

    /**
     * Being plain LiveData, it keeps the last result, so a re-created view gets the list again as
     * soon as it observes.
     */
    val topicResultLive = MutableLiveData<Result<TopicResponse>>()
    val topicErrorLive = SingleLiveEvent<String>()

    fun loadTopics(chapterId: String?) {
        viewModelScope.launch { GetTopicsCoroutine(this@TopicViewModel, chapterId) }
    }

    fun addToWatchedList(topicId: String) {
        viewModelScope.launch { AddToWatchedListCoroutine(this@TopicViewModel, topicId) }
    }
}
