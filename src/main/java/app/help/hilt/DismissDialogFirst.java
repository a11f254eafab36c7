/*
 * Dialog button callback that dismisses the dialog it is given and ignores the integer argument,
 * returning Unit.
 */
package app.help.hilt;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogFirst extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    /**
     * Shared stateless instance, so callers need not allocate one.
     */
    public static final DismissDialogFirst INSTANCE = new DismissDialogFirst();

    public DismissDialogFirst() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        dialogInterface.dismiss();
        return Unit.INSTANCE;
    }
}
