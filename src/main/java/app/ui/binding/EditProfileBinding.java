package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditProfileBinding {
  public final ImageView avatarImage;

  public final TextView nameText;

  public final MaterialButton saveButton;

  public final TextInputEditText bioInput;

  public final StatusBinding statusView;

  public final Toolbar toolbar;

  public EditProfileBinding(ConstraintLayout rootView, ImageView avatarImage, TextView nameText,
                            MaterialButton saveButton, TextInputEditText bioInput,
                            LinearLayoutCompat formLayout, StatusBinding statusView,
                            Toolbar toolbar) {
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.saveButton = saveButton;
    this.bioInput = bioInput;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }
}
