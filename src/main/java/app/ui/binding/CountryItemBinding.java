package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import android.view.View;
import com.sellara.R;

public final class CountryItemBinding {
  public final ImageView flagImage;

  public final TextView nameText;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final AppCompatImageView checkIcon;

  public final TextView codeText;

  public CountryItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      CardView flagCard, ImageView flagImage, TextView nameText,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, AppCompatImageView checkIcon,
      TextView codeText) {
    this.flagImage = flagImage;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.checkIcon = checkIcon;
    this.codeText = codeText;
  }

  public static CountryItemBinding bind(View rootView) {
    androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
    return new CountryItemBinding(rootLayout, null, rootView.findViewById(R.id.close),
        rootView.findViewById(R.id.newsText), rootLayout, rootView.findViewById(R.id.newsImage),
        rootView.findViewById(R.id.heading));
  }
}
