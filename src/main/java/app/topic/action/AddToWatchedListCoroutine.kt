package app.topic.action

import app.repository.addToWatchedListCoroutine
import com.sellara.service.request.WatchedListRequest
import com.sellara.ui.topic.TopicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

suspend fun AddToWatchedListCoroutine(viewModel: TopicViewModel,topicId:String)
{
    val dataStoreManager = viewModel.dataStoreManager
    combine(
        dataStoreManager.tokenFlow,
        dataStoreManager.studIdFlow
    ) { token: String?, stud_id: String? ->
        if (token != null && stud_id != null) {

            //create watched list request
            val addToWatchedListRequest =
                WatchedListRequest(stud_id=stud_id, topic_id = topicId)
            flow { emitAll(addToWatchedListCoroutine(viewModel.studentRepository, token, addToWatchedListRequest)) }
                .flowOn(Dispatchers.IO)
                .collect()

        }
    }.collect()

}
