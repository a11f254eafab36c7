/*
 * Sends the view model's shared updateRequest with the current token, after stamping it with the
 * stored student id. Callers must fill the other request fields before invoking, because this
 * function sends whatever they hold at that moment.
 */
package app.profile.hilt

import com.sellara.service.Result.Status
import com.sellara.ui.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class ProfileUpdateCoroutine(private val viewModel: ProfileViewModel)  {
    suspend operator fun invoke() {
        viewModel.dataStoreManager.tokenFlow
            .combine(viewModel.dataStoreManager.studIdFlow) { token, studId ->
                if (token == null || studId == null) return@combine
                // Mutates the shared request object, so each later send from this view model
                // carries this id.
                viewModel.updateRequest.studId = studId
                viewModel.studentRepository.updateProfile(
                    token,
                    viewModel.updateRequest
                ).flowOn(Dispatchers.IO)
                    .collect {
                        when (it?.status) {
                            Status.SUCCESS -> viewModel._updateResult.value = it
                            Status.ERROR -> viewModel._updateMessage.value = it.message
                            else -> {}
                        }
                    }
            }.collect()
    }
}
