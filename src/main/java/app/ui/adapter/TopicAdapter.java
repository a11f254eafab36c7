/*
 * Lists topics as cards. Each card shows a Topic n subtitle from its position, the topic name, and
 * a thumbnail that Coil loads. ListAdapter diffs lists with the shared callback, matching by topic
 * ID. onCreateViewHolder resolves four views in order and throws naming the first one missing.
 * onBindViewHolder fills the card and attaches a TopicClickListener to the whole row, which
 * forwards the topic to onItemClick.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCardBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.sellara.R;
import com.sellara.service.respose.TopicResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopicAdapter extends ListAdapter<TopicResponse.TopicData, TopicAdapter.TopicViewHolder> {
    public static final TopicDiffCallback diffCallback = new TopicDiffCallback();
    /**
     * Must be set before any card is clicked, because TopicClickListener calls it without a null
     * check.
     */
    public Function1<? super TopicResponse.TopicData, Unit> onItemClick;

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_topic, parent, false);
        // Tracks which view is missing if a lookup fails
        int missingId = R.id.cloud;
        final ImageView cloud = view.findViewById(R.id.cloud);
        if (cloud != null) {
            // missingId advances before each lookup, in the order cloud, desc, thumbnail, title.
            // If cloud and desc are found but thumbnail is not, the exception names thumbnail.
            missingId = R.id.desc;
            final TextView desc = view.findViewById(R.id.desc);
            if (desc != null) {
                // The cast runs only after cloud and desc are found. A root that is not a
                // RelativeLayout throws ClassCastException.
                final RelativeLayout root = (RelativeLayout) view;
                missingId = R.id.thumbnail;
                final ImageView thumbnail = view.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    missingId = R.id.title;
                    final TextView title = view.findViewById(R.id.title);
                    if (title != null) {
                        // The root fills two slots of the binding.
                        final ItemCardBinding binding = new ItemCardBinding(root, cloud, desc, root, thumbnail, title);
                        return new TopicViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull final TopicViewHolder holder, final int position) {
        final TopicResponse.TopicData topicItem = getCurrentList().get(position);
        
        // For example, position 2 shows Topic 3. The number comes from the position, not from the
        // topic.
        holder.binding.subtitleText.setText("Topic " + (position + 1));
        holder.binding.titleText.setText(topicItem.getTopicName());

        ImageView imageView = holder.binding.iconImage;
        String imageUrl = topicItem.getThumbnail();
        
        // enqueue returns at once, and Coil sets the thumbnail on the view when it loads.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        // Light gray shows both while loading and after a failed load, and each corner is rounded
        // by 8 pixels.
        ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                .data(imageUrl)
                .target(imageView)
                .crossfade(true)
                .placeholder(new ColorDrawable(Color.LTGRAY))
                .error(new ColorDrawable(Color.LTGRAY))
                .transformations(new RoundedCornersTransformation(8f, 8f, 8f, 8f))
                .build();
        imageLoader.enqueue(request);
        
        // A new listener is made on each bind, so a reused card forwards the topic now at its
        // position.
        holder.itemView.setOnClickListener(new TopicClickListener(this, topicItem));
    }

    public static final class TopicDiffCallback extends DiffUtil.ItemCallback<TopicResponse.TopicData> {
        @Override
        public boolean areItemsTheSame(@NonNull final TopicResponse.TopicData oldItem, @NonNull final TopicResponse.TopicData newItem) {
            // Cards match when their topic IDs are equal.
            return Intrinsics.areEqual(oldItem.getTopicId(), newItem.getTopicId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull final TopicResponse.TopicData oldItem,
                                          @NonNull final TopicResponse.TopicData newItem) {
            // A matched card is rebound only when equals reports a difference.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final ItemCardBinding binding;

        public TopicViewHolder(@NonNull final ItemCardBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public TopicAdapter() {
        super(diffCallback);
    }
}
