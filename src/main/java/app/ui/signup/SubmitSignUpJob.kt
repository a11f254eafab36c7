package app.ui.signup

import com.sellara.service.Result.Status
import com.sellara.ui.signup.SignUpViewModel
import kotlinx.coroutines.flow.collect

class SubmitSignUpJob(private val viewModel: SignUpViewModel) {
    suspend operator fun invoke() {
        viewModel.authRepository.signUp(viewModel.signUpRequest).collect {
            when (it.status) {
                Status.SUCCESS -> viewModel.signUpResultLive.value = it
                Status.ERROR -> viewModel.signUpErrorLive.value = it.message
                else -> {}
            }
        }
    }
}
