/*
 * Sends the given feedback text for the current student and reports the outcome to the help view
 * model. The stored token and student id are combined, the request runs on the IO dispatcher, and
 * success or error results are written to the view model's feedback fields.
 */
package app.help.hilt

import app.repository.AddFeedbackCoroutine
import com.sellara.service.Result
import com.sellara.service.request.FeedbackRequest
import com.sellara.ui.help.HelpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SubmitFeedbackCoroutine(
    private val viewModel : HelpViewModel,
    private val feedback: String
) {
    suspend operator fun invoke() {
        // combine runs the block only once both flows have emitted, then again on each later
        // emission, so every new non-null pair sends again; the trailing collect() drives this.
        combine(
            viewModel.dataStore.tokenFlow,
            viewModel.dataStore.studIdFlow
        ) { token, studId ->
            // Nothing is sent until both the token and the student id are known.
            if (token == null || studId == null) {
                return@combine
            } else {
                // flowOn moves only this flow's work to IO; the collect block still runs in the
                // caller's context, where setValue is called.
                flow<Result<Any>> {
                    AddFeedbackCoroutine(
                        viewModel.repository, token,
                        FeedbackRequest(feedback, studId)
                    )(this)
                }.flowOn(Dispatchers.IO)
                    .collect { result ->
                        when (result.status) {
                            Result.Status.SUCCESS -> {
                                viewModel.feedbackSuccess.setValue(result)
                            }

                            Result.Status.ERROR -> {
                                viewModel.feedbackError.setValue(result.message)
                            }

                            else -> {}
                        }
                    }
            }
        }.collect()
    }
}
