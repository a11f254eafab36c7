/*
 * Groups the views of a phone-entry screen: flag image, phone code text, next button, phone input,
 * a nested StatusBinding and a toolbar. Views come in through the constructor, which keeps six of
 * its eight arguments and drops the root and the phone error layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditProfileBinding {
  public final ImageView flagImage;

  public final TextView phoneCodeText;

  public final MaterialButton nextButton;

  public final TextInputEditText phoneInput;

  /**
   * Nested binding for the loading and error panel; its methods switch the panel's views between
   * progress and error.
   */
  public final StatusBinding statusView;

  public final Toolbar toolbar;

  public EditProfileBinding(ConstraintLayout rootView, ImageView flagImage, TextView phoneCodeText,
                            MaterialButton nextButton, TextInputEditText phoneInput,
                            LinearLayoutCompat phoneErrorLayout, StatusBinding statusView,
                            Toolbar toolbar) {
    this.flagImage = flagImage;
    this.phoneCodeText = phoneCodeText;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }
}
