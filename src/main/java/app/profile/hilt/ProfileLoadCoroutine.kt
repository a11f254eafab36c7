/*
 * Waits for both a stored token and a student id, then loads the profile for that id. A successful
 * result goes to _profileResult and an error's message to _profileMessage. Every new pair of
 * values from the data store starts another load, but only after the previous load's flow has
 * finished, because it is collected inside the combine transform.
 */
package app.profile.hilt

import com.sellara.service.Result.Status
import com.sellara.service.request.StudentIdRequest
import com.sellara.ui.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class ProfileLoadCoroutine(private val viewModel: ProfileViewModel)  {
    suspend operator fun invoke() {
        viewModel.dataStoreManager.tokenFlow
            .combine(viewModel.dataStoreManager.studIdFlow) { token, studId ->
                if (token != null && studId != null) {
                    viewModel.studentRepository.getProfile(
                        token,
                        StudentIdRequest(studId)
                    ).flowOn(Dispatchers.IO)
                        .collect {
                            it?.let { result ->
                                when (result.status) {
                                    // Null results are dropped by the let above, so only real
                                    // SUCCESS or ERROR results reach the view model.
                                    Status.SUCCESS -> viewModel._profileResult.value = result

                                    Status.ERROR -> {
                                        viewModel._profileMessage.value = result.message
                                    }

                                    else -> {}
                                }
                            }
                        }
                }
            }.collect()
    }
}
