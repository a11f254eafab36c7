/*
 * Declares one method that takes a SignInFragment; implementers decide what happens to it.
 */
package app.ui.signin;

import com.sellara.ui.signin.SignInFragment;

public interface SignInFragmentInjector {

	void injectSignInFragment(SignInFragment fragment);

}
