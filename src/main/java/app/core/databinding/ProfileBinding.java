/*
 * Looks up each view of the profile form once, by id under the given root view, and keeps it in a
 * public final field so screen code can read and fill the form without repeated lookups. The
 * constructor does all the lookups and bind only calls it. The status area is not a plain view:
 * its container is found by id and passed to StatusBinding.bind, which builds a nested binding.
 * The form has two phone entries, the student's and the guardian's, and each has its own flag
 * image, phone code text and mobile field. The academic level is a plain TextView, not an input.
 */
package app.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.StatusBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.sellara.R;

// Binds the profile screen
public final class ProfileBinding {
  public final StatusBinding statusIndicator;

  public final TextInputLayout nameLayout;

  public final TextInputEditText nameField;

  public final ImageView flagImage;

  public final TextView phoneCodeText;

  public final TextInputEditText mobileField;

  public final TextInputLayout stateLayout;

  public final TextInputEditText stateField;

  public final TextInputLayout districtLayout;

  public final TextInputEditText districtField;

  public final TextInputLayout guardianLayout;

  public final TextInputEditText guardianField;

  public final ImageView guardianFlagImage;

  public final TextView guardianPhoneCodeText;

  public final TextInputEditText guardianMobileField;

  public final TextInputLayout emailLayout;

  public final TextInputEditText emailField;

  public final TextView academicLevelText;

  public final MaterialButton update;

  public ProfileBinding(View rootView) {
    // findViewById returns null when no view under rootView has the id. Nothing here checks for
    // that, so a missing id leaves the field null.
    statusIndicator = StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout));
    // Each lookup's target type is inferred from the field it is assigned to, so a view of another
    // class under the id throws ClassCastException in this constructor.
    nameLayout = rootView.findViewById(R.id.nameLayout);
    nameField = rootView.findViewById(R.id.name);
    flagImage = rootView.findViewById(R.id.ccImage);
    phoneCodeText = rootView.findViewById(R.id.ccText);
    mobileField = rootView.findViewById(R.id.phone);
    stateLayout = rootView.findViewById(R.id.stateLayout);
    stateField = rootView.findViewById(R.id.state);
    districtLayout = rootView.findViewById(R.id.districtLayout);
    districtField = rootView.findViewById(R.id.district);
    guardianLayout = rootView.findViewById(R.id.guardianLayout);
    guardianField = rootView.findViewById(R.id.guardian);
    guardianFlagImage = rootView.findViewById(R.id.guardianCcImage);
    guardianPhoneCodeText = rootView.findViewById(R.id.guardianCcText);
    guardianMobileField = rootView.findViewById(R.id.guardianPhone);
    emailLayout = rootView.findViewById(R.id.emailLayout);
    emailField = rootView.findViewById(R.id.email);
    academicLevelText = rootView.findViewById(R.id.level);
    update = rootView.findViewById(R.id.update);
  }

  /**
   * This is the entry point screen code calls. It is equivalent to the constructor and keeps no
   * cache, so every call repeats all the lookups.
   */
  public static ProfileBinding bind(View rootView) {
    return new ProfileBinding(rootView);
  }
}
