/*
 * Adds a topic to the student's watched list once both a stored token and a stored student id
 * exist, running the repository call on IO and discarding what it emits.
 */
package app.topic.action

import app.repository.addToWatchedListCoroutine
import com.sellara.service.request.WatchedListRequest
import com.sellara.ui.topic.TopicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

suspend fun AddToWatchedListCoroutine(viewModel: TopicViewModel,topicId:String)
{
    val dataStoreManager = viewModel.dataStoreManager
    // The outer collect returns only when both stored flows complete, and every later pair with
    // both values non-null sends the request again.
    combine(
        dataStoreManager.tokenFlow,
        dataStoreManager.studIdFlow
    ) { token: String?, studId: String? ->
        if (token != null && studId != null) {

            //create watched list request
            val addToWatchedListRequest =
                WatchedListRequest(stud_id=studId, topic_id = topicId)
            flow { emitAll(addToWatchedListCoroutine(viewModel.studentRepository, token, addToWatchedListRequest)) }
                .flowOn(Dispatchers.IO)
                .collect()

        }
    }.collect()

}
