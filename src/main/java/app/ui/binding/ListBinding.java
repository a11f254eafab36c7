package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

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
}
