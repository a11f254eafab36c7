/*
 * Lists news entries. Each row shows a heading, the news body rendered from HTML, and an image
 * that Coil loads. ListAdapter diffs new lists with the shared callback: items match by ID and
 * count as unchanged when they are equal. onCreateViewHolder resolves the row's views once and
 * fails on the first missing one. onBindViewHolder fills the views and sets a NewsClickListener on
 * the whole row, which forwards the item to onItemClick.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.sellara.R;
import com.sellara.service.respose.NewsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewsAdapter extends ListAdapter<NewsResponse.NewsData, NewsAdapter.NewsViewHolder> {
    public static final NewsDiffCallback diffCallback = new NewsDiffCallback();
    /**
     * Must be set before any row is clicked, because NewsClickListener invokes it without a null
     * check.
     */
    public Function1<? super NewsResponse.NewsData, Unit> onItemClick;

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_item, parent, false);
        // Tracks which view is missing if a lookup fails
        int missingId = R.id.desc;
        final TextView desc = view.findViewById(R.id.desc);
        if (desc != null) {
            // The root is cast only after desc is found. A root of any other type throws
            // ClassCastException here.
            final LinearLayoutCompat root = (LinearLayoutCompat) view;
            // missingId moves forward before each lookup, so the exception below names the first
            // view not found. If desc is present and thumbnail is absent, it reports thumbnail.
            missingId = R.id.thumbnail;
            final ImageView thumbnail = view.findViewById(R.id.thumbnail);
            if (thumbnail != null) {
                missingId = R.id.title;
                final TextView title = view.findViewById(R.id.title);
                if (title != null) {
                    // The root is passed twice and fills two slots of the binding with the same
                    // view.
                    final ItemBinding binding = new ItemBinding(root, desc, root, thumbnail, title);
                    return new NewsViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull final NewsViewHolder holder, final int position) {
        final NewsResponse.NewsData item = getCurrentList().get(position);
        
        holder.binding.headingText.setText(item.getHeading());

        // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the one-argument form
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.binding.newsText.setText(Html.fromHtml(item.getNews(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.binding.newsText.setText(Html.fromHtml(item.getNews()));
        }

        ImageView imageView = holder.binding.iconImage;
        String imageUrl = item.getImages();

        // Uses Coil's loader for this context. enqueue returns at once, and the image is set on
        // the view when it arrives.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        // A light-gray box shows while the image loads, and each corner of the result is rounded
        // by 8 pixels.
        ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                .data(imageUrl)
                .target(imageView)
                .crossfade(true)
                .placeholder(new ColorDrawable(Color.LTGRAY))
                .transformations(new RoundedCornersTransformation(8f, 8f, 8f, 8f))
                .build();
        imageLoader.enqueue(request);
        
        // A new listener is made on each bind, so a reused row view always carries the item now at
        // its position.
        holder.itemView.setOnClickListener(new NewsClickListener(this, item));
    }

    public static final class NewsDiffCallback extends DiffUtil.ItemCallback<NewsResponse.NewsData> {
        @Override
        public boolean areItemsTheSame(@NonNull final NewsResponse.NewsData oldItem, @NonNull final NewsResponse.NewsData newItem) {
            // Rows match when their IDs are equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull final NewsResponse.NewsData oldItem,
                                          @NonNull final NewsResponse.NewsData newItem) {
            // A matched row is redrawn only when equals reports a difference.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public NewsViewHolder(@NonNull final ItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public NewsAdapter() {
        super(diffCallback);
    }
}
