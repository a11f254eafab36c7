/*
 * Exposes a list layout's RecyclerView, title text and nested status indicator binding, each found
 * by id in bind.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import android.view.View;
import com.sellara.R;

public final class ListBinding {
  public final RecyclerView recyclerView;

  public final StatusBinding statusView;

  public final TextView titleText;

  public ListBinding(ConstraintLayout rootView, MaterialButton actionButton,
                     RecyclerView recyclerView, StatusBinding statusView, TextView titleText,
                     ImageView iconImage) {
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.titleText = titleText;
  }

  public static ListBinding bind(View rootView) {
    // The action button and icon slots receive null. A root that isn't a ConstraintLayout makes
    // the cast throw ClassCastException.
    return new ListBinding((ConstraintLayout) rootView, null, rootView.findViewById(R.id.recyclerView),
        StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)), rootView.findViewById(R.id.title), null);
  }
}
