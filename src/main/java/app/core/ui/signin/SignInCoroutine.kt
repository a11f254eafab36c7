/*
 * Sends one sign-in request built from the phone code and mobile number, then sends a success to
 * mutableSignIn and an error's message to mutableError.
 */
package app.core.ui.signin

import app.datastore.collectInto
import com.sellara.service.request.SignInRequest
import com.sellara.ui.signin.SignInViewModel

class SignInCoroutine(
    private val viewModel: SignInViewModel,
    private val mobile: String,
    private val phoneCode: String
) {
    suspend operator fun invoke() {
        // SignInRequest takes the phone code first, which is the reverse of this class's
        // constructor order.
        viewModel.authRepository.signIn(SignInRequest(phoneCode, mobile))
            .collectInto(viewModel.mutableSignIn, viewModel.mutableError)
    }
}
