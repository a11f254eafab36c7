/*
 * Fetches the country list through the sign-in view model's repository, sending a success to
 * mutableCountry and an error's message to mutableStatus.
 */
package app.core.ui.signin

import app.datastore.collectInto
import com.sellara.ui.signin.SignInViewModel

class LoadCountriesCoroutine(private val viewModel: SignInViewModel) {
    suspend operator fun invoke() {
        viewModel.authRepository.fetchCountry().collectInto(viewModel.mutableCountry, viewModel.mutableStatus)
    }
}
