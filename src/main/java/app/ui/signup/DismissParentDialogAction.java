/*
 * A stateless two-argument callback, usable wherever a Kotlin Function2 is expected, that
 * dismisses the dialog it receives and ignores the integer.
 */
package app.ui.signup;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissParentDialogAction extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public static final DismissParentDialogAction INSTANCE = new DismissParentDialogAction();

    public DismissParentDialogAction(){
        // The arity 2 matches the two parameters of Function2.
        super(2);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer integer) {
        dialogInterface.dismiss();
        return Unit.INSTANCE;
    }
}
