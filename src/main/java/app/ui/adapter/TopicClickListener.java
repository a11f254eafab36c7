package app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.sellara.service.respose.TopicResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopicClickListener implements View.OnClickListener {

    public final TopicAdapter adapter;
    public final TopicResponse.TopicData item;

    public TopicClickListener(final TopicAdapter adapter, final TopicResponse.TopicData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@Nullable final View view) {
        final Function1<? super TopicResponse.TopicData, Unit> listener = this.adapter.onItemClick;
        final TopicResponse.TopicData item = this.item;
        listener.invoke(item);
    }
}
