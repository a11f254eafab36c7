package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class BannerBinding {
  public final TextView titleText;

  public final MaterialButton actionButton;

  public BannerBinding(ConstraintLayout rootView, TextView titleText, Guideline bannerGuideline,
      ImageView bannerIcon, MaterialButton actionButton, TextView messageText) {
    this.titleText = titleText;
    this.actionButton = actionButton;
  }
}
