/*
 * Finds each view of the sign-up general details screen once, by id under a root view, and keeps
 * it in a public final field. bind only calls the constructor. The status area is wrapped as a
 * nested StatusBinding built from its container view. Besides the name, phone and location
 * entries, the screen holds ID proof and photo entries as text inputs, plus a next button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.sellara.R;

// Binds the general details (sign-up) screen
public final class SignUpBinding {
  public final Toolbar toolbar;

  public final StatusBinding status;

  public final TextInputLayout nameLayout;

  public final TextInputEditText nameField;

  public final ImageView flagImage;

  public final TextView phoneCodeText;

  public final TextInputEditText mobileField;

  public final TextInputLayout stateLayout;

  public final TextInputEditText state;

  public final TextInputLayout districtLayout;

  public final TextInputEditText districtField;

  public final TextInputLayout idLayout;

  public final TextInputEditText idProof;

  public final TextInputLayout avatarLayout;

  public final TextInputEditText uploadPhoto;

  public final MaterialButton next;

  public SignUpBinding(View rootView) {
    // Each lookup's type is inferred from its field. A view of another class under the id throws
    // ClassCastException here, and a missing id leaves the field null.
    toolbar = rootView.findViewById(R.id.toolbar);
    status = StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout));
    nameLayout = rootView.findViewById(R.id.nameLayout);
    nameField = rootView.findViewById(R.id.name);
    flagImage = rootView.findViewById(R.id.ccImage);
    phoneCodeText = rootView.findViewById(R.id.ccText);
    mobileField = rootView.findViewById(R.id.phone);
    stateLayout = rootView.findViewById(R.id.stateLayout);
    state = rootView.findViewById(R.id.state);
    districtLayout = rootView.findViewById(R.id.districtLayout);
    districtField = rootView.findViewById(R.id.district);
    idLayout = rootView.findViewById(R.id.idLayout);
    idProof = rootView.findViewById(R.id.idProof);
    // The field is named avatarLayout but the layout id is photoLayout.
    avatarLayout = rootView.findViewById(R.id.photoLayout);
    uploadPhoto = rootView.findViewById(R.id.photo);
    next = rootView.findViewById(R.id.next);
  }

  public static SignUpBinding bind(View rootView) {
    return new SignUpBinding(rootView);
  }
}
