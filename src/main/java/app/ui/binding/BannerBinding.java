/*
 * Holds two views of a banner layout, the number text and the chat button, found by id under a
 * ConstraintLayout root. The constructor keeps only those two of its six arguments.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import android.view.View;
import com.sellara.R;

public final class BannerBinding {
  public final TextView numberText;

  public final MaterialButton chatButton;

  public BannerBinding(ConstraintLayout rootView, TextView numberText, Guideline bannerGuideline,
      ImageView bannerIcon, MaterialButton chatButton, TextView messageText) {
    this.numberText = numberText;
    this.chatButton = chatButton;
  }

  /**
   * The root is cast to ConstraintLayout, so a root of another type throws ClassCastException. The
   * guideline, icon and message slots get null.
   */
  public static BannerBinding bind(View rootView) {
    return new BannerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.whatsAppNumber), null, null,
        rootView.findViewById(R.id.whatsAppChat), null);
  }
}
