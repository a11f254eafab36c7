/*
 * Controls a loading panel with a progress bar, a retry button and a status text under one
 * ConstraintLayout. load shows progress, runs a task and wires retry to do the same again.
 * showError swaps the bar for the message and the retry button. bind requires all three children
 * and fails naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellara.R;

public final class StatusBinding {
  /**
   * bind sets this to the binding's root. showProgress makes it visible, and showError leaves its
   * visibility as it is.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public final Button retryButton;

  public final TextView statusText;

  public StatusBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
                       androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                       ProgressBar progressBar, Button retryButton, TextView statusText) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.statusText = statusText;
  }

  // Shows a load error with the retry button
  public void showError(String message) {
    // rootLayout is not touched here, so the message is only seen if the panel is already visible,
    // as it is after showProgress.
    statusText.setText(message);
    statusText.setVisibility(View.VISIBLE);
    retryButton.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
  }

  // Back to the progress indicator while a load runs
  public void showProgress() {
    rootLayout.setVisibility(View.VISIBLE);
    retryButton.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    statusText.setVisibility(View.GONE);
  }

  // Shows the progress indicator and starts the load; the retry button starts it again
  public void load(Runnable load) {
    // The listener is set before the first run, so a retry tapped after showError resets the panel
    // and calls the same Runnable. Calling load again replaces the listener with the new task.
    retryButton.setOnClickListener(view -> {
      showProgress();
      load.run();
    });
    showProgress();
    load.run();
  }

  public static StatusBinding bind(View rootView) {
    int id;
    // id holds the id being looked up, so when break leaves the labeled block it names the first
    // missing child. The order is progress bar, then retry, then text.
    missingId: {
      androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
      id = R.id.statusIndicator;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusRetry;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is passed twice because the root itself is the panel's layout.
      return new StatusBinding(rootLayout, rootLayout, progressBar, retryButton, statusText);
    }
    // getResourceName turns the int id into its full resource name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
