/*
 * Keeps one news item with its adapter. A click on the row hands the item to the adapter's current
 * onItemClick, and the view is ignored.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.sellara.service.respose.NewsResponse;


public final class NewsClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final NewsResponse.NewsData item;

    public NewsClickListener(final NewsAdapter adapter, final NewsResponse.NewsData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@Nullable final View view) {
        this.adapter.onItemClick.invoke(this.item);
    }
}
