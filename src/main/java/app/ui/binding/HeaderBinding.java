/*
 * Plain holder for a LinearLayout root with its icon and label views; it has no bind method, so
 * callers supply each view directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HeaderBinding {
  public final LinearLayout rootView;

  public final ImageView iconImage;

  public final TextView labelText;

  public HeaderBinding(LinearLayout rootView, ImageView iconImage, TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
