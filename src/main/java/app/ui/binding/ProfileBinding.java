package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ProfileBinding {
  public final CountryItemBinding headerCard;

  public final TextView nameText;

  public final RecyclerView itemList;

  public final StatusBinding statusView;

  public final RecyclerView detailList;

  public ProfileBinding(CoordinatorLayout rootView, CountryItemBinding headerCard,
                        TextView nameText, TextView labelText, ImageView emptyIcon,
                        RecyclerView itemList, StatusBinding statusView, ImageView profileImage,
                        RecyclerView detailList, TextView footerText,
                        CollapsingToolbarLayout collapsingToolbar) {
    this.headerCard = headerCard;
    this.nameText = nameText;
    this.itemList = itemList;
    this.statusView = statusView;
    this.detailList = detailList;
  }
}
