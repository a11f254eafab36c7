/*
 * Declares one method that takes a RecentFragment; implementers decide what happens to it.
 */
package app.ui.recent;

import com.sellara.ui.recent.RecentFragment;

public interface RecentFragmentInjector {

	void injectRecentFragment(RecentFragment fragment);

}
