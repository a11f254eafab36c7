/*
 * Wraps a card-style item layout. bind finds the close image, news text, news image and heading
 * under a ConstraintLayout root, and the constructor stores them along with the root itself. The
 * flag card argument is taken but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import android.view.View;
import com.sellara.R;

public final class CountryItemBinding {
  public final ImageView closeImage;

  public final TextView newsText;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final AppCompatImageView newsImage;

  public final TextView headingText;

  public CountryItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      CardView flagCard, ImageView closeImage, TextView newsText,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, AppCompatImageView newsImage,
      TextView headingText) {
    this.closeImage = closeImage;
    this.newsText = newsText;
    this.rootLayout = rootLayout;
    this.newsImage = newsImage;
    this.headingText = headingText;
  }

  public static CountryItemBinding bind(View rootView) {
    // The same cast object goes in as both rootView and rootLayout, so rootLayout is the inflated
    // root itself. A root of another type throws ClassCastException here.
    androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
    // findViewById results are stored unchecked, so an id absent from the layout leaves that field
    // null rather than failing here.
    return new CountryItemBinding(rootLayout, null, rootView.findViewById(R.id.close),
        rootView.findViewById(R.id.newsText), rootLayout, rootView.findViewById(R.id.newsImage),
        rootView.findViewById(R.id.heading));
  }
}
