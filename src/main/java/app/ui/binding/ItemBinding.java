package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayoutCompat rootLayout;

  public final TextView nameText;

  public final ImageView iconImage;

  public final TextView codeText;

  public ItemBinding(LinearLayoutCompat rootView, TextView nameText,
                     LinearLayoutCompat rootLayout, ImageView iconImage, TextView codeText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.codeText = codeText;
  }
}
