/*
 * Holds the views of a one-time-code screen: the code entry view, resend text, verify button,
 * toolbar and a nested StatusBinding. bind finds each child by id and builds the nested binding
 * from the statusIndicatorLayout view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mukesh.OtpView;
import android.view.View;
import com.sellara.R;

public final class OtpBinding {
  public final OtpView otpView;

  public final TextView resendText;

  public final StatusBinding statusView;

  public final Button verifyButton;

  public final Toolbar toolbar;

  public OtpBinding(ConstraintLayout rootView, OtpView otpView, TextView resendText,
      StatusBinding statusView, Button verifyButton, Toolbar toolbar) {
    this.otpView = otpView;
    this.resendText = resendText;
    this.statusView = statusView;
    this.verifyButton = verifyButton;
    this.toolbar = toolbar;
  }

  public static OtpBinding bind(View rootView) {
    // Of these lookups only StatusBinding.bind checks its views. A status panel lacking any of its
    // three children fails the whole bind with a NullPointerException naming that id, while the
    // other views are stored even if null.
    return new OtpBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.otp),
        rootView.findViewById(R.id.resend), StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)),
        rootView.findViewById(R.id.verify), rootView.findViewById(R.id.toolbar));
  }
}
