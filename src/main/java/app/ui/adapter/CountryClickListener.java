/*
 * Holds one country item and its CountryAdapter. On a click it passes the item to whatever the
 * adapter's onItemClick holds at that moment, and it ignores the view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.sellara.service.respose.CountryResponse;


public final class CountryClickListener implements View.OnClickListener {

    public final CountryAdapter adapter;
    public final CountryResponse.Data item;

    public CountryClickListener(final CountryAdapter adapter, final CountryResponse.Data item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@Nullable final View view) {
        this.adapter.onItemClick.invoke(this.item);
    }
}
