/*
 * Groups the views of a list layout so callers reach them through fields instead of repeated
 * lookups: a RecyclerView, a nested status indicator binding, a title and an action button. bind
 * looks each child up by resource id on the given root and hands the status section to
 * StatusBinding.bind.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import android.view.View;
import com.sellara.R;

public final class CardListBinding {
  public final RecyclerView recyclerView;

  public final StatusBinding statusView;

  public final TextView titleText;

  public final MaterialButton actionButton;

  public CardListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                         StatusBinding statusView, TextView titleText, ImageView iconImage,
                         MaterialButton actionButton) {
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  /**
   * The root must be a ConstraintLayout or the cast throws ClassCastException. An id missing from
   * this root leaves its field null, and actionButton is always null when built here.
   */
  public static CardListBinding bind(View rootView) {
    return new CardListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.recyclerView),
        StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)), rootView.findViewById(R.id.title), null, null);
  }
}
