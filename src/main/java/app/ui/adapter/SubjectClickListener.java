/*
 * Pairs one subject with its adapter. When the button is clicked, the subject goes to the
 * adapter's onItemClick as it stands at that moment, and the view is unused.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.sellara.service.respose.SubjectResponse;


public final class SubjectClickListener implements View.OnClickListener {

    public final SubjectAdapter adapter;
    public final SubjectResponse.SubjectData item;

    public SubjectClickListener(final SubjectAdapter adapter, final SubjectResponse.SubjectData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@Nullable final View view) {
        this.adapter.onItemClick.invoke(this.item);
    }
}
