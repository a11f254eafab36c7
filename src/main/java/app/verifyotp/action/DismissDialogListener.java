package app.verifyotp.action;

import android.content.DialogInterface;

import j.Unit;
import j.q.b.Function2;
import j.q.c.Intrinsics;
import j.q.c.Lambda;

public final class DismissDialogListener extends Lambda implements Function2 {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        DialogInterface dialog = (DialogInterface) p1;
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
