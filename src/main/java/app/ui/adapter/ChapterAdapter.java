/*
 * Shows chapters in a RecyclerView, each row labelled with its one-based position and the chapter
 * name. ListAdapter holds the current list and uses the shared diff callback to decide which rows
 * change. onCreateViewHolder builds the row binding, and onBindViewHolder fills it and attaches a
 * ChapterClickListener that passes the row's item to onItemClick.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemChapterBinding;

import com.sellara.R;
import com.sellara.service.respose.ChapterResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterAdapter extends ListAdapter<ChapterResponse.ChapterData, ChapterAdapter.ChapterViewHolder> {

    /**
     * Callback run with the tapped chapter. It must be assigned before any row is clicked, because
     * the listener invokes it without a null check.
     */
    public Function1<? super ChapterResponse.ChapterData, Unit> onItemClick;

	public static final ChapterDiffCallback diffCallback = new ChapterDiffCallback();

	@NonNull
	@Override
	public ChapterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_chapter, parent, false);
		final TextView chapter = view.findViewById(R.id.chapter);
		// A layout without the chapter view fails here, when the row is created, with the missing
		// ID's resource name.
		if (chapter == null) {
			final String resourceName = view.getResources().getResourceName(R.id.chapter);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// The root layout is also the clickable content layout
		final ConstraintLayout layout = (ConstraintLayout) view;
		final LayoutItemChapterBinding binding = new LayoutItemChapterBinding(layout, chapter, layout);
		return new ChapterViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull final ChapterViewHolder holder, final int position) {
		final ChapterResponse.ChapterData item = getCurrentList().get(position);
		// For example, the item at position 0 named Basics shows as Chapter 1 : Basics. The number
		// comes from the position, not from the item.
		holder.binding.labelText.setText("Chapter " + (position + 1) + " : " + item.getChapterName());
		holder.binding.contentLayout.setOnClickListener(new ChapterClickListener(this, item));
	}

	public static final class ChapterDiffCallback extends DiffUtil.ItemCallback<ChapterResponse.ChapterData> {
		@Override
		public boolean areItemsTheSame(@NonNull final ChapterResponse.ChapterData oldItem, @NonNull final ChapterResponse.ChapterData newItem) {
			// Rows count as the same chapter when their chapter IDs are equal, so a refreshed list
			// reuses matching rows.
			return Intrinsics.areEqual(oldItem.getChapterId(), newItem.getChapterId());
		}

		@Override
		public boolean areContentsTheSame(@NonNull final ChapterResponse.ChapterData oldItem,
										  @NonNull final ChapterResponse.ChapterData newItem) {
			// Compares references, so only the very same object counts as unchanged. An equal but
			// newly built item is rebound.
			return oldItem == newItem;
		}
	}

	public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
		public final LayoutItemChapterBinding binding;

		public ChapterViewHolder(@NonNull final LayoutItemChapterBinding binding) {
			super(binding.rootView);
			this.binding = binding;
		}
	}

	public ChapterAdapter() {
		super(diffCallback);
	}
}
