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
    public final void onClick(DialogInterface dialog, int i) {
        SignUpBinding binding = fragment.binding;
        if (binding != null) {
            EditText editText = binding.state;
            if (editText != null) {
                editText.setText(choices.get(i));
            }
        }
        SignUpBinding binding1 = fragment.binding;
        if (binding1 != null) {
            EditText editText1 = binding1.districtField;
            if (editText1 != null) {
                editText1.setText(null);
            }
        }
        SignUpBinding binding2 = fragment.binding;
        if (binding2 != null) {
            TextInputLayout textInputLayout = binding2.districtLayout;
            if (textInputLayout != null) {
                textInputLayout.setEnabled(true);
            }
        }
        dialog.dismiss();
    }
}
