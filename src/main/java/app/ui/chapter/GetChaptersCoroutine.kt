/*
 * Requests the chapters of one course once a stored token and a student id both exist, and
 * publishes the outcome to ChapterViewModel. combine reruns its block with the latest pair from
 * tokenFlow and studIdFlow, so a changed value starts a new request. LoadChaptersCoroutine runs on
 * Dispatchers.IO; success goes to chapters and an error's message goes to chaptersError.
 */
package app.ui.chapter

import app.repository.LoadChaptersCoroutine
import com.sellara.service.Result
import com.sellara.service.request.ChapterRequest
import com.sellara.ui.chapter.ChapterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class GetChaptersCoroutine(
    private val viewModel: ChapterViewModel,
    private val courseId : String?
) {
    suspend operator fun invoke() {
        combine(
            viewModel.dataStore.tokenFlow,
            viewModel.dataStore.studIdFlow
        ) { token, studId ->
            // Nothing is requested until both the token and the student id are known.
            if (token == null || studId == null) {
                // Returning from the block emits Unit, so this pair is skipped without a request.
                return@combine
            } else {
                // courseId is forced non-null inside this flow, so a null courseId throws only
                // once both stored values exist.
                flow {
                    LoadChaptersCoroutine(
                        viewModel.repository, token,
                        ChapterRequest(
                            studId = studId,
                            courseId = courseId!!
                        )
                    )(this)
                }.flowOn(Dispatchers.IO)
                    .collect { result ->
                        when (result.status) {
                            Result.Status.SUCCESS -> {
                                viewModel.chapters.setValue(result)
                            }

                            Result.Status.ERROR -> {
                                viewModel.chaptersError.setValue(result.message)
                            }

                            else -> {}
                        }
                    }
            }
        }.collect()
    }
}
