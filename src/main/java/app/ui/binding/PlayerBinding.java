/*
 * Pairs a ConstraintLayout root with the ExoPlayer StyledPlayerView found under the playerView id.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import android.view.View;
import com.sellara.R;

public final class PlayerBinding {
  public final ConstraintLayout rootView;

  public final StyledPlayerView playerView;

  public PlayerBinding(ConstraintLayout rootView, StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  public static PlayerBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is any other layout type.
    return new PlayerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.playerView));
  }
}
