/*
 * Handles a click on a list dialog by writing the chosen entry into the profile's district field,
 * then closing the dialog.
 */
package app.profile.hilt;

import android.content.DialogInterface;
import android.widget.EditText;

import app.core.databinding.ProfileBinding;

import com.sellara.ui.profile.ProfileFragment;

import java.util.List;

public final class CountryCodeSelectListener implements DialogInterface.OnClickListener {

    /**
     * Indexed directly by the clicked position, so it must line up with the dialog's items; which
     * = 2 reads the third entry.
     */
    public final List districts;

    public final ProfileFragment profileFragment;

    public CountryCodeSelectListener(ProfileFragment profileFragment, List list) {
        this.profileFragment = profileFragment;
        this.districts = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText editText;
        ProfileBinding binding = this.profileFragment.binding;
        // If the binding or field is null, the text is left unchanged but the dialog is still
        // dismissed.
        if (!(binding == null || (editText = binding.districtField) == null)) {
            editText.setText((CharSequence) this.districts.get(which));
        }
        dialog.dismiss();
    }
}
