/*
 * Holds one chapter and its adapter. On a click it passes the chapter to the adapter's
 * onItemClick, which is read at click time, and it ignores the clicked view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.sellara.service.respose.ChapterResponse;


public final class ChapterClickListener implements View.OnClickListener {

    public final ChapterAdapter adapter;
    public final ChapterResponse.ChapterData item;

    public ChapterClickListener(final ChapterAdapter adapter, final ChapterResponse.ChapterData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@Nullable final View view) {
        this.adapter.onItemClick.invoke(this.item);
    }
}
