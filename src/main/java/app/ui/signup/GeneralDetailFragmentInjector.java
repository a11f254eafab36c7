/*
 * Declares one method that takes a GeneralDetailFragment; implementers decide what happens to it.
 */
package app.ui.signup;

import com.sellara.ui.signup.GeneralDetailFragment;

public interface GeneralDetailFragmentInjector {

	void injectGeneralDetailFragment(GeneralDetailFragment fragment);

}
