/*
 * Binds a sign-up form: name, email, phone and level inputs, the TextInputLayouts wrapping name,
 * email and level, the flag and code views, a sign-up button, a toolbar and a status panel. bind
 * looks each up by id, and the constructor maps them to fields whose names differ from both the
 * parameters and the ids. Any change to the layout or the fields must follow that mapping.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import com.sellara.R;

public final class RegisterBinding {
  /**
   * Set from the nameLayout parameter: it is the TextInputLayout around the name input, not a
   * separate error view.
   */
  public final TextInputLayout nameError;

  public final ImageView flagImage;

  public final TextView phoneCodeText;

  public final TextInputEditText name;

  public final TextInputLayout emailError;

  public final TextInputEditText email;

  /**
   * Set from levelLayout, the TextInputLayout wrapping the level input.
   */
  public final TextInputLayout academicError;

  public final MaterialButton signUpButton;

  public final TextInputEditText phone;

  /**
   * The input with id level, passed in as levelInput.
   */
  public final TextInputEditText selectLevel;

  public final StatusBinding statusView;

  public final Toolbar toolbar;

  public RegisterBinding(ConstraintLayout rootView, TextInputLayout nameLayout,
                         ImageView flagImage, TextView phoneCodeText, TextInputEditText nameInput,
                         TextInputLayout emailLayout, TextView subtitleText,
                         TextInputEditText emailInput, TextInputLayout levelLayout,
                         MaterialButton signUpButton, TextInputEditText phoneInput,
                         LinearLayoutCompat formLayout, TextInputEditText levelInput,
                         StatusBinding statusView, TextView footerText, Toolbar toolbar) {
    this.nameError = nameLayout;
    this.flagImage = flagImage;
    this.phoneCodeText = phoneCodeText;
    this.name = nameInput;
    this.emailError = emailLayout;
    this.email = emailInput;
    this.academicError = levelLayout;
    this.signUpButton = signUpButton;
    this.phone = phoneInput;
    this.selectLevel = levelInput;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  public static RegisterBinding bind(View rootView) {
    // Arguments are positional: ccImage becomes flagImage, ccText becomes phoneCodeText, next
    // becomes signUpButton and level becomes selectLevel. The subtitle, form layout and footer
    // slots get null. Swapping two ids of the same view type would still compile and bind the
    // wrong views.
    return new RegisterBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.nameLayout),
        rootView.findViewById(R.id.ccImage), rootView.findViewById(R.id.ccText), rootView.findViewById(R.id.name),
        rootView.findViewById(R.id.emailLayout), null, rootView.findViewById(R.id.email),
        rootView.findViewById(R.id.levelLayout), rootView.findViewById(R.id.next), rootView.findViewById(R.id.phone),
        null, rootView.findViewById(R.id.level), StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)),
        null, rootView.findViewById(R.id.toolbar));
  }
}
