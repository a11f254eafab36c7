/*
 * Keeps the main ConstraintLayout root together with its bottom navigation view and toolbar, which
 * bind looks up by id.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;
import com.sellara.R;

public final class MainBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final Toolbar toolbar;

  public MainBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
                     BottomNavigationView bottomNavigation, Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
  }

  public static MainBinding bind(View rootView) {
    // The content layout slot gets null. findViewById returns null for an id absent from this
    // root, which would leave that field null.
    return new MainBinding((ConstraintLayout) rootView, null, rootView.findViewById(R.id.bottomNavigation),
        rootView.findViewById(R.id.toolbar));
  }
}
