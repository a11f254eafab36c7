/*
 * Holds the views of a list item whose root is a LinearLayoutCompat. Views are passed in through
 * the constructor and each is stored as given.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayoutCompat rootLayout;

  public final TextView newsText;

  public final ImageView iconImage;

  public final TextView headingText;

  public ItemBinding(LinearLayoutCompat rootView, TextView newsText,
                     LinearLayoutCompat rootLayout, ImageView iconImage, TextView headingText) {
    // rootView and rootLayout are separate parameters, so they are the same view only when the
    // caller passes the same one twice.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.newsText = newsText;
    this.iconImage = iconImage;
    this.headingText = headingText;
  }
}
