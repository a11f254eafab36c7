/*
 * Holds the views of an item card built from RelativeLayouts: title, subtitle, icon and an inner
 * content layout, all supplied by the caller.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemCardBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public ItemCardBinding(RelativeLayout rootView, ImageView badgeImage, TextView titleText,
                         RelativeLayout contentLayout, ImageView iconImage, TextView subtitleText) {
    this.rootView = rootView;
    // rootLayout takes the contentLayout argument, not rootView, so the two fields can refer to
    // different layouts.
    this.rootLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }
}
