/*
 * Filters the adapter's full country list against a search text on a worker thread, then hands the
 * matches back to the adapter to show. Names are matched case-insensitively as substrings, and
 * phone codes are matched as plain substrings.
 */
package app.ui.adapter;

import android.widget.Filter;

import com.sellara.service.respose.CountryResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Keeps the countries whose name or phone code holds the search text
public final class CountryFilter extends Filter {
    public final CountryAdapter adapter;

    public CountryFilter(final CountryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        // A null constraint becomes the empty string, which every name contains, so all items are
        // kept. For example, "  IN " becomes "in".
        final String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        final List<CountryResponse.Data> shown = new ArrayList<>();
        for (final CountryResponse.Data item : adapter.items) {
            // The phone code is not lowercased, so it is matched as typed. A search of "91" keeps
            // every code that contains 91.
            if (item.getName().toLowerCase(Locale.ROOT).contains(text) || item.getPhonecode().contains(text)) {
                shown.add(item);
            }
        }
        final FilterResults results = new FilterResults();
        results.values = shown;
        results.count = shown.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        // The Filter framework runs this on the UI thread. The cast holds because performFiltering
        // always stores a List in values.
        adapter.setShownItems((List<CountryResponse.Data>) results.values);
    }
}
