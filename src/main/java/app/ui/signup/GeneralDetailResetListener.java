/*
 * Dialog item listener for choosing a state on the sign-up screen. It writes the chosen entry into
 * the state field, clears districtField, enables districtLayout and then dismisses the dialog.
 */
package app.ui.signup;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ui.binding.SignUpBinding;

import com.sellara.ui.signup.GeneralDetailFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class GeneralDetailResetListener implements DialogInterface.OnClickListener {
    public final GeneralDetailFragment fragment;
    public final List<String> choices;

    public GeneralDetailResetListener(GeneralDetailFragment fragment, List<String> list) {
        this.fragment = fragment;
        this.choices = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SignUpBinding stateBinding = fragment.binding;
        if (stateBinding != null) {
            EditText editText = stateBinding.state;
            if (editText != null) {
                // which indexes straight into choices, so choices must follow the dialog's item
                // order. An index outside the list throws IndexOutOfBoundsException.
                editText.setText(choices.get(which));
            }
        }
        SignUpBinding districtBinding = fragment.binding;
        if (districtBinding != null) {
            EditText editText = districtBinding.districtField;
            if (editText != null) {
                // Clearing the district stops a district chosen for the previous state from
                // staying beside the new one.
                editText.setText(null);
            }
        }
        SignUpBinding layoutBinding = fragment.binding;
        if (layoutBinding != null) {
            TextInputLayout textInputLayout = layoutBinding.districtLayout;
            if (textInputLayout != null) {
                // Enables the district input once a state has been chosen.
                textInputLayout.setEnabled(true);
            }
        }
        // Runs even when the binding is null, so the dialog is always closed.
        dialog.dismiss();
    }
}
