/*
 * Handles a pick from a state list dialog: writes the chosen entry into the profile's state field,
 * enables the district field and dismisses the dialog.
 */
package app.profile.hilt;

import android.content.DialogInterface;
import android.widget.EditText;

import app.core.databinding.ProfileBinding;

import com.sellara.ui.profile.ProfileFragment;

import java.util.List;

public final class CountryNameSelectListener implements DialogInterface.OnClickListener {

    /**
     * Indexed by which, so its order must match the dialog's items; an index beyond it throws
     * IndexOutOfBoundsException.
     */
    public final List states;

    public final ProfileFragment profileFragment;

    public CountryNameSelectListener(ProfileFragment profileFragment, List list) {
        this.profileFragment = profileFragment;
        this.states = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText districtField;
        EditText stateField;
        ProfileBinding stateBinding = this.profileFragment.binding;
        if (!(stateBinding == null || (stateField = stateBinding.stateField) == null)) {
            stateField.setText((CharSequence) this.states.get(which));
        }
        // the district field becomes usable once a state has been picked
        ProfileBinding districtBinding = this.profileFragment.binding;
        if (!(districtBinding == null || (districtField = districtBinding.districtField) == null)) {
            districtField.setEnabled(true);
        }
        // Runs even when the binding is null, so the dialog still closes.
        dialog.dismiss();
    }
}
