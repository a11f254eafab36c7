/*
 * Minimal binding for a layout holding a RecyclerView and a status indicator section, both
 * resolved in bind from the given root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import com.sellara.R;

public final class RecyclerBinding {
  public final RecyclerView recyclerView;

  public final StatusBinding statusView;

  public RecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                         StatusBinding statusView) {
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  public static RecyclerBinding bind(View rootView) {
    // The nested status section is first found by its statusIndicatorLayout id and then handed to
    // StatusBinding.bind.
    return new RecyclerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.recyclerView),
        StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)));
  }
}
