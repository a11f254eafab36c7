/*
 * Dialog item listener that writes the chosen entry from items into the parent-details selectLevel
 * field and then closes the dialog.
 */
package app.ui.signup;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ui.binding.RegisterBinding;

import com.sellara.ui.signup.ParentDetailsFragment;

import java.util.List;

public final class ParentDetailsPickerListener implements DialogInterface.OnClickListener {
    public final ParentDetailsFragment fragment;
    public final List<String> items;

    public ParentDetailsPickerListener(ParentDetailsFragment fragment, List<String> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RegisterBinding binding = fragment.binding;
        if (binding != null) {
            EditText editText = binding.selectLevel;
            if (editText != null) {
                // which indexes straight into items, so items must follow the dialog's order; for
                // example, which 0 writes items.get(0). An index outside the list throws
                // IndexOutOfBoundsException.
                editText.setText(items.get(which));
            }
        }
        // Runs even when the binding or field is null, so the dialog is always closed.
        dialog.dismiss();
    }
}
