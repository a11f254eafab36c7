/*
 * Declares one abstract method that receives a HomeFragment, for an implementation to act on.
 */
package app.home.hilt;

import com.sellara.ui.home.HomeFragment;

public interface HomeEntryPoint {
    public abstract void injectHomeFragment(HomeFragment fragment);
}
