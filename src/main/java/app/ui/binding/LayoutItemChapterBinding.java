/*
 * Holds a chapter row's root layout, label text and inner content layout, all supplied by the
 * caller rather than found by id here.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutItemChapterBinding {
  public final ConstraintLayout rootView;

  public final TextView labelText;

  public final ConstraintLayout contentLayout;

  public LayoutItemChapterBinding(ConstraintLayout rootView, TextView labelText,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
  }
}
