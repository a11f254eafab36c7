package app.core.ui.signin

import com.sellara.service.Result.Status
import com.sellara.service.request.SignInRequest
import com.sellara.ui.signin.SignInViewModel
import kotlinx.coroutines.flow.collect

class SignInCoroutine(
    private val viewModel: SignInViewModel,
    private val mobile: String,
    private val phoneCode: String
) {
    suspend operator fun invoke() {
        viewModel.authRepository.signIn(SignInRequest(phoneCode, mobile)).collect {
            when (it.status) {
                Status.SUCCESS -> viewModel.mutableSignIn.value = it
                Status.ERROR -> viewModel.mutableError.value = it.message
                else -> {}
            }
        }
    }
}
