/*
 * Wraps a form layout's input field, submit button, hint text and nested status indicator, so code
 * can read and wire them once bind has resolved them by id.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import com.sellara.R;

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

  public static FormBinding bind(View rootView) {
    // Looks up the feedback, send and feedbackHint ids on the root and passes null for the label
    // and footer slots. The root must be a ConstraintLayout or the cast fails.
    return new FormBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.feedback), null,
        StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)), rootView.findViewById(R.id.send), null,
        rootView.findViewById(R.id.feedbackHint));
  }
}
