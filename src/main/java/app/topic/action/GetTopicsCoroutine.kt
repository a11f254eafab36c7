/*
 * Loads a chapter's topics once a stored token and student id exist, and passes the outcome to the
 * view model: successful results go to topicResultLive and error messages go to topicErrorLive. A
 * null chapterId throws once both stored values are present.
 */
package app.topic.action

import com.sellara.service.Result
import com.sellara.service.request.TopicRequest
import com.sellara.ui.topic.TopicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

 suspend fun GetTopicsCoroutine(viewModel: TopicViewModel,chapterId:String?)
{
    val dataStoreManager = viewModel.dataStoreManager

    // Combine the flows using the combine function
    combine(
        dataStoreManager.tokenFlow,
        dataStoreManager.studIdFlow
    ) { token: String?, studId: String? ->

        if (token != null && studId != null) {
            // create topic request
            val topicRequest = TopicRequest(studId,chapterId!!)
            // flowOn moves only the repository call to IO, so the collect block below runs in the
            // caller's context, where the view model values are set.
            flow { emitAll(viewModel.studentRepository.getTopics(token, topicRequest)) }
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    when (result?.status) {
                        Result.Status.SUCCESS -> viewModel.topicResultLive.value = result
                        Result.Status.ERROR -> viewModel.topicErrorLive.value = result.message
                        else -> {}
                    }
                }
        }
    }.collect()
}
