/*
 * Lists countries as rows showing a flag and a "name (phone code)" label, for a list that can be
 * narrowed by a search. items keeps the full list and shownItems the rows on display. setItems
 * points both at the same list, while setShownItems swaps only the displayed subset and redraws
 * every row. Each bind loads the flag through the shared Coil loader and gives the row a
 * CountryClickListener built from this adapter and that row's item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.outline.ImageRequests;
import app.ui.binding.HeaderBinding;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.sellara.R;
import com.sellara.service.respose.CountryResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    public final ImageLoader imageLoader;
    public Function1<? super CountryResponse.Data, Unit> onItemClick;

    // Every country, and those that the search leaves shown
    public List<CountryResponse.Data> items = new ArrayList<>();
    public List<CountryResponse.Data> shownItems = new ArrayList<>();

    public CountryAdapter(final ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setItems(final List<CountryResponse.Data> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        items = list != null ? list : new ArrayList<>();
        setShownItems(items);
    }

    public void setShownItems(final List<CountryResponse.Data> list) {
        shownItems = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The item layout's root is cast to LinearLayout, so it must stay one. attachToRoot is
        // false because the RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_country_item, parent, false);
        final ImageView flag = view.findViewById(R.id.flag);
        final TextView name = view.findViewById(R.id.name);
        return new CountryViewHolder(new HeaderBinding((LinearLayout) view, flag, name));
    }

    @Override
    public void onBindViewHolder(@NonNull final CountryViewHolder holder, final int position) {
        final CountryResponse.Data item = shownItems.get(position);
        // For a country named India with phonecode +91, the label reads "India (+91)".
        holder.binding.labelText.setText(item.getName() + " (" + item.getPhonecode() + ")");
        final ImageRequest.Builder builder = new ImageRequest.Builder(holder.binding.iconImage.getContext()).data(item.getFlag());
        ImageRequests.load(builder, holder.binding.iconImage, imageLoader);
        // Holders are reused, so the listener is set again on every bind to point at the row's
        // current item.
        holder.itemView.setOnClickListener(new CountryClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final HeaderBinding binding;

        public CountryViewHolder(@NonNull final HeaderBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
