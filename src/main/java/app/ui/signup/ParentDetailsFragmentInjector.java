/*
 * Declares one method that takes a ParentDetailsFragment; implementers decide what happens to it.
 */
package app.ui.signup;

import com.sellara.ui.signup.ParentDetailsFragment;

public interface ParentDetailsFragmentInjector {

	void injectParentDetailsFragment(ParentDetailsFragment fragment);

}
