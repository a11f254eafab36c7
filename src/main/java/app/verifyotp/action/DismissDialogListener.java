/*
 * A shared two-argument callback that dismisses the dialog given as its first argument and ignores
 * the second; INSTANCE lets every caller reuse one object.
 */
package app.verifyotp.action;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogListener extends Lambda implements Function2 {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        DialogInterface dialog = (DialogInterface) p1;
        // A null dialog throws here, with the parameter named, before dismiss is attempted.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
