package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
  public final ConstraintLayout rootView;

  public final TextView labelText;

  public final ConstraintLayout contentLayout;

  public CardBinding(ConstraintLayout rootView, TextView labelText,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
  }
}
