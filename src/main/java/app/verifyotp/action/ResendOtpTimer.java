/*
 * A countdown that drives the fragment's resend-OTP label. Each tick shows the whole seconds left.
 * On finish the label is enabled, turned blue, given the resend string and underlined. Every
 * update reads the fragment's binding again and skips the step when the binding or the label is
 * null, so a timer that outlives the view does nothing instead of crashing.
 */
package app.verifyotp.action;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding.OtpBinding;

import com.sellara.R;
import com.sellara.ui.verifyotp.VerifyOTPFragment;

public final class ResendOtpTimer extends CountDownTimer {
    public final VerifyOTPFragment fragment;

    /**
     * Both values are in milliseconds: the total length of the countdown and the gap between
     * onTick calls.
     */
    public ResendOtpTimer(VerifyOTPFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        OtpBinding binding = this.fragment.binding;
        if (binding != null) {
            TextView resendText = binding.resendText;
            if (resendText != null) {
                // Integer division truncates, so 29,999 ms left shows 29 and anything under one
                // second shows 0.
                resendText.setText("Resend OTP in: " + millisUntilFinished / 1000L);
            }
        }
    }

    @Override
    public void onFinish() {
        // Each of the four finishing steps checks the binding on its own, so a missing view only
        // skips the steps that find it absent.
        OtpBinding binding = this.fragment.binding;
        if (binding != null) {
            TextView resendText = binding.resendText;
            if (resendText != null) {
                resendText.setEnabled(true);
            }
        }
        OtpBinding colorBinding = this.fragment.binding;
        if (colorBinding != null) {
            TextView resendText = colorBinding.resendText;
            if (resendText != null) {
                resendText.setTextColor(Color.BLUE);
            }
        }
        OtpBinding textBinding = this.fragment.binding;
        if (textBinding != null) {
            TextView resendText = textBinding.resendText;
            if (resendText != null) {
                resendText.setText(fragment.getString(R.string.resend_otp));
            }
        }
        OtpBinding underlineBinding = fragment.binding;
        if (underlineBinding != null) {
            TextView resendText = underlineBinding.resendText;
            if (resendText != null) {
                // The bitwise OR keeps the label's existing paint flags and adds the underline on
                // top of them.
                resendText.setPaintFlags(resendText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }
}
