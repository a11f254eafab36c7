/*
 * Declares a single method that takes a VerifyOTPFragment to inject into.
 */
package app.verifyotp.action;

import com.sellara.ui.verifyotp.VerifyOTPFragment;

public interface VerifyOTPEntryPoint {
    void injectVerifyOTPFragment(VerifyOTPFragment verifyOTPFragment);
}
