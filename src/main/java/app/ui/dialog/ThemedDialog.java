package app.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;

public class ThemedDialog extends AppCompatActivity {
    public ThemedDialog(int themeResId) {
        super(themeResId);
    }
}
