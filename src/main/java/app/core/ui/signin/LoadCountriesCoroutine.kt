package app.core.ui.signin

import com.sellara.service.Result.Status
import com.sellara.ui.signin.SignInViewModel
import kotlinx.coroutines.flow.collect

class LoadCountriesCoroutine(private val viewModel: SignInViewModel) {
    suspend operator fun invoke() {
        viewModel.authRepository.fetchCountry().collect {
            when (it.status) {
                Status.SUCCESS -> viewModel.mutableCountry.value = it
                Status.ERROR -> viewModel.mutableStatus.value = it.message
                else -> {}
            }
        }
    }
}
