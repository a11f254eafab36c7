/*
 * Dialog item listener that writes the chosen entry from choices into the sign-up districtField
 * and then closes the dialog.
 */
package app.ui.signup;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ui.binding.SignUpBinding;

import com.sellara.ui.signup.GeneralDetailFragment;

import java.util.List;

public final class GeneralDetailCountryPicker implements DialogInterface.OnClickListener {
    public final GeneralDetailFragment fragment;
    public final List<String> choices;

    public GeneralDetailCountryPicker(GeneralDetailFragment fragment, List<String> choices) {
        this.fragment = fragment;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SignUpBinding binding = fragment.binding;
        if (binding != null) {
            EditText editText = binding.districtField;
            if (editText != null) {
                // which indexes straight into choices, so choices must list items in the dialog's
                // order; for example, which 2 writes choices.get(2). An index outside the list
                // throws IndexOutOfBoundsException.
                editText.setText(choices.get(which));
            }
        }
        // Runs even when the binding or field is null, so the dialog is always closed.
        dialog.dismiss();
    }
}
