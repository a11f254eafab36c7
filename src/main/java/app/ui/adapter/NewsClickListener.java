package app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.sellara.service.respose.NewsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final NewsResponse.NewsData item;

    public NewsClickListener(final NewsAdapter adapter, final NewsResponse.NewsData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@Nullable final View view) {
        final Function1<? super NewsResponse.NewsData, Unit> listener = this.adapter.onItemClick;
        final NewsResponse.NewsData item = this.item;
        listener.invoke(item);
    }
}
