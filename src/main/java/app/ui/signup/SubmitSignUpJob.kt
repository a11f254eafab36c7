/*
 * Posts the view model's accumulated sign-up request, sending a success to signUpResultLive and an
 * error's message to signUpErrorLive.
 */
package app.ui.signup

import app.datastore.collectInto
import com.sellara.ui.signup.SignUpViewModel

class SubmitSignUpJob(private val viewModel: SignUpViewModel) {
    suspend operator fun invoke() {
        viewModel.authRepository.signUp(viewModel.signUpRequest).collectInto(viewModel.signUpResultLive, viewModel.signUpErrorLive)
    }
}
