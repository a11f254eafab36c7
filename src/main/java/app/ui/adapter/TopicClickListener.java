/*
 * Holds one topic and its adapter. A click on the card passes the topic to the adapter's
 * onItemClick, read at click time, and the view is not used.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.sellara.service.respose.TopicResponse;


public final class TopicClickListener implements View.OnClickListener {

    public final TopicAdapter adapter;
    public final TopicResponse.TopicData item;

    public TopicClickListener(final TopicAdapter adapter, final TopicResponse.TopicData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@Nullable final View view) {
        this.adapter.onItemClick.invoke(this.item);
    }
}
