/*
 * Declares one abstract method that receives a ProfileFragment, for an implementation to act on.
 */
package app.profile.hilt;

import com.sellara.ui.profile.ProfileFragment;

public interface ProfileEntryPoint {
    public abstract void injectProfileFragment(ProfileFragment fragment);
}
