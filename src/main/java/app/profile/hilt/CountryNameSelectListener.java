package app.profile.hilt;

import android.content.DialogInterface;
import android.widget.EditText;

import app.core.databinding.ProfileBinding;

import com.sellara.ui.profile.ProfileFragment;

import java.util.List;

public final class CountryNameSelectListener implements DialogInterface.OnClickListener {

    public final List states;

    public final ProfileFragment profileFragment;

    public CountryNameSelectListener(ProfileFragment profileFragment, List list) {
        this.profileFragment = profileFragment;
        this.states = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText editText;
        EditText editText2;
        ProfileBinding binding = this.profileFragment.binding;
        if (!(binding == null || (editText2 = binding.stateField) == null)) {
            editText2.setText((CharSequence) this.states.get(which));
        }
        // the district field becomes usable once a state has been picked
        ProfileBinding binding2 = this.profileFragment.binding;
        if (!(binding2 == null || (editText = binding2.districtField) == null)) {
            editText.setEnabled(true);
        }
        dialog.dismiss();
    }
}
