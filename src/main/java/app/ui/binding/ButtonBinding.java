package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public ButtonBinding(ConstraintLayout rootView, MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }
}
