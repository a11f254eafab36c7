package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormBinding {
  public final EditText inputField;

  public final StatusBinding statusView;

  public final Button submitButton;

  public final TextView hintText;

  public FormBinding(ConstraintLayout rootView, EditText inputField, TextView labelText,
                     StatusBinding statusView, Button submitButton, TextView footerText,
                     TextView hintText) {
    this.inputField = inputField;
    this.statusView = statusView;
    this.submitButton = submitButton;
    this.hintText = hintText;
  }
}
