package app.ui.dialog;

import e.b.c.i_2;

public class ThemedDialog extends i_2 {
    public ThemedDialog(int themeResId) {
        super(themeResId);
    }
}
