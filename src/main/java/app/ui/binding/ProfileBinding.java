package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.view.View;
import com.sellara.R;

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

  public static ProfileBinding bind(View rootView) {
    return new ProfileBinding((CoordinatorLayout) rootView,
        CountryItemBinding.bind(rootView.findViewById(R.id.newsSheet)), rootView.findViewById(R.id.exploreText),
        null, null, rootView.findViewById(R.id.newsList),
        StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)), null,
        rootView.findViewById(R.id.subjectList), null, null);
  }
}
