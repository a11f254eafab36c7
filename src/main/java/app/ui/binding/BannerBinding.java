package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import android.view.View;
import com.sellara.R;

public final class BannerBinding {
  public final TextView titleText;

  public final MaterialButton actionButton;

  public BannerBinding(ConstraintLayout rootView, TextView titleText, Guideline bannerGuideline,
      ImageView bannerIcon, MaterialButton actionButton, TextView messageText) {
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  public static BannerBinding bind(View rootView) {
    return new BannerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.whatsAppNumber), null, null,
        rootView.findViewById(R.id.whatsAppChat), null);
  }
}
