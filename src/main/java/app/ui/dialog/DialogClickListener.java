/*
 * Adapts a Kotlin two-argument function to Android's dialog click callback, passing on the dialog
 * and the clicked button or item index.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function2<? super DialogInterface, ? super Integer, Unit> clickAction;

    public DialogClickListener(Function2<? super DialogInterface, ? super Integer, Unit> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is boxed to Integer for the call, and a null result from the function makes the
        // Kotlin check throw.
        Intrinsics.checkNotNullExpressionValue(this.clickAction.invoke(dialogInterface, which), "invoke(...)");
    }
}
