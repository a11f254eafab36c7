/*
 * Combines the stored token and student id and, when both are present, requests the student's
 * subjects, writing successes and error messages into the view model's mutable state. Because the
 * request flow is collected inside the combine transform, later token or id changes wait until
 * that request flow completes.
 */
package app.home.hilt

import com.sellara.service.Result.Status
import com.sellara.service.request.StudentIdRequest
import com.sellara.ui.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class HomeSubjectsCoroutine(private val viewModel: HomeViewModel)  {
    suspend operator fun invoke() {
        viewModel.dataStoreManager.tokenFlow
            .combine(viewModel.dataStoreManager.studIdFlow) { token, studId ->
                if (token != null && studId != null) {
                    viewModel.studentRepository.subjects(
                         token,
                        StudentIdRequest(studId)
                    ).flowOn(Dispatchers.IO)
                        .collect {
                            // A null result or any other status leaves both values untouched.
                            when (it?.status) {
                                Status.SUCCESS -> {
                                    viewModel.mutableSubjects.value = it
                                }

                                Status.ERROR -> {
                                    viewModel.mutableSubjectsMessage.value = it.message
                                }

                                else -> {}
                            }
                        }
                }
            }.collect()
    }
}
