package app.verifyotp.action;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding.OtpBinding;

import com.sellara.R;
import com.sellara.ui.verifyotp.VerifyOTPFragment;

import kotlin.jvm.internal.Intrinsics;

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
            TextView messageText = binding.messageText;
            if (messageText != null) {
                messageText.setText("Resend OTP in: " + millisUntilFinished / 1000L);
            }
        }
    }

    @Override
    public void onFinish() {
        OtpBinding binding = this.fragment.binding;
        if (binding != null) {
            TextView messageText = binding.messageText;
            if (messageText != null) {
                messageText.setEnabled(true);
            }
        }
        OtpBinding binding2 = this.fragment.binding;
        if (binding2 != null) {
            TextView messageText2 = binding2.messageText;
            if (messageText2 != null) {
                messageText2.setTextColor(Color.BLUE);
            }
        }
        OtpBinding binding3 = this.fragment.binding;
        if (binding3 != null) {
            TextView messageText3 = binding3.messageText;
            if (messageText3 != null) {
                messageText3.setText(fragment.getString(R.string.resend_otp));
            }
        }
        OtpBinding binding4 = fragment.binding;
        if (binding4 != null) {
            TextView messageText4 = binding4.messageText;
            if (messageText4 != null) {
                Integer paintFlags = binding4 != null && messageText4 != null ? messageText4.getPaintFlags() :
                        null;
                Intrinsics.checkNotNull(paintFlags);
                messageText4.setPaintFlags(paintFlags | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }
}
