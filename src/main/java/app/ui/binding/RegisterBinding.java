package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterBinding {
  public final TextInputLayout nameLayout;

  public final ImageView avatarImage;

  public final TextView titleText;

  public final TextInputEditText nameInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText emailInput;

  public final TextInputLayout passwordLayout;

  public final MaterialButton signUpButton;

  public final TextInputEditText confirmInput;

  public final TextInputEditText phoneInput;

  public final StatusBinding statusView;

  public final Toolbar toolbar;

  public RegisterBinding(ConstraintLayout rootView, TextInputLayout nameLayout,
                         ImageView avatarImage, TextView titleText, TextInputEditText nameInput,
                         TextInputLayout emailLayout, TextView subtitleText,
                         TextInputEditText emailInput, TextInputLayout passwordLayout,
                         MaterialButton signUpButton, TextInputEditText confirmInput,
                         LinearLayoutCompat formLayout, TextInputEditText phoneInput,
                         StatusBinding statusView, TextView footerText, Toolbar toolbar) {
    this.nameLayout = nameLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.passwordLayout = passwordLayout;
    this.signUpButton = signUpButton;
    this.confirmInput = confirmInput;
    this.phoneInput = phoneInput;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }
}
