/*
 * Holds a subject row's root layout and its action button, both supplied by the caller rather than
 * found by id here.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class LayoutSubjectItemBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public LayoutSubjectItemBinding(ConstraintLayout rootView, MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }
}
