package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
  public final RecyclerView recyclerView;

  public final StatusBinding statusView;

  public RecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                         StatusBinding statusView) {
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }
}
