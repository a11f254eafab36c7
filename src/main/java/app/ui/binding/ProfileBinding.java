/*
 * Binds a profile screen rooted in a CoordinatorLayout: a news sheet, an explore text, two
 * RecyclerViews for news and subjects, and a status panel. bind builds the two nested bindings
 * from their container views, and the constructor stores five of its eleven arguments.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.view.View;
import com.sellara.R;

public final class ProfileBinding {
  public final CountryItemBinding newsSheet;

  public final TextView exploreText;

  public final RecyclerView newsList;

  public final StatusBinding statusView;

  public final RecyclerView subjectList;

  public ProfileBinding(CoordinatorLayout rootView, CountryItemBinding newsSheet,
                        TextView exploreText, TextView labelText, ImageView emptyIcon,
                        RecyclerView newsList, StatusBinding statusView, ImageView profileImage,
                        RecyclerView subjectList, TextView footerText,
                        CollapsingToolbarLayout collapsingToolbar) {
    this.newsSheet = newsSheet;
    this.exploreText = exploreText;
    this.newsList = newsList;
    this.statusView = statusView;
    this.subjectList = subjectList;
  }

  public static ProfileBinding bind(View rootView) {
    // Label, empty icon, profile image, footer and collapsing toolbar get null and are never
    // stored. The nested CountryItemBinding.bind casts the newsSheet view to ConstraintLayout, so
    // that view must be one.
    return new ProfileBinding((CoordinatorLayout) rootView,
        CountryItemBinding.bind(rootView.findViewById(R.id.newsSheet)), rootView.findViewById(R.id.exploreText),
        null, null, rootView.findViewById(R.id.newsList),
        StatusBinding.bind(rootView.findViewById(R.id.statusIndicatorLayout)), null,
        rootView.findViewById(R.id.subjectList), null, null);
  }
}
