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
                resendText.setText("Resend OTP in: " + millisUntilFinished / 1000L);
            }
        }
    }

    @Override
    public void onFinish() {
        OtpBinding binding = this.fragment.binding;
        if (binding != null) {
            TextView resendText = binding.resendText;
            if (resendText != null) {
                resendText.setEnabled(true);
            }
        }
        OtpBinding binding2 = this.fragment.binding;
        if (binding2 != null) {
            TextView resendText2 = binding2.resendText;
            if (resendText2 != null) {
                resendText2.setTextColor(Color.BLUE);
            }
        }
        OtpBinding binding3 = this.fragment.binding;
        if (binding3 != null) {
            TextView resendText3 = binding3.resendText;
            if (resendText3 != null) {
                resendText3.setText(fragment.getString(R.string.resend_otp));
            }
        }
        OtpBinding binding4 = fragment.binding;
        if (binding4 != null) {
            TextView resendText4 = binding4.resendText;
            if (resendText4 != null) {
                resendText4.setPaintFlags(resendText4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }
}
