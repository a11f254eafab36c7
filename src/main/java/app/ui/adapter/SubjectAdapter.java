/*
 * Lists subjects as buttons. Each button is labelled with the subject name and tinted from a color
 * stored for its row position. ListAdapter diffs lists with the shared callback, matching items by
 * subject ID. onCreateViewHolder binds the row's button, and onBindViewHolder sets its text, its
 * color and a SubjectClickListener that forwards the item to onItemClick. The color table is a
 * static member of AppUtils, so its entries outlive any one adapter.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutSubjectItemBinding;
import app.datastore.AppUtils;

import com.sellara.R;
import com.sellara.service.respose.SubjectResponse;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectAdapter extends ListAdapter<SubjectResponse.SubjectData, SubjectAdapter.SubjectViewHolder> {
    /**
     * Must be assigned before a button is clicked, because SubjectClickListener invokes it
     * directly.
     */
    public Function1<? super SubjectResponse.SubjectData, Unit> onItemClick;

    public static final SubjectDiffCallback diffCallback = new SubjectDiffCallback();

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subject_item, parent, false);
        final MaterialButton button = view.findViewById(R.id.subject);
        if (button == null) {
            final String resourceName = view.getResources().getResourceName(R.id.subject);
            // A layout without the subject button fails at creation and names the missing ID.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The row root must be a ConstraintLayout; any other root type throws ClassCastException.
        final LayoutSubjectItemBinding binding = new LayoutSubjectItemBinding((ConstraintLayout) view, button);
        return new SubjectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubjectViewHolder holder, final int position) {
        final SubjectResponse.SubjectData item = getCurrentList().get(position);
        holder.binding.actionButton.setText(item.getSubjectName());
        
        // Each position gets a stored color, created on first use
        if (!AppUtils.subjectColors.containsKey(position)) {
            AppUtils.subjectColors.put(position, new AppUtils.RgbColor());
        }
        // Each channel of white is 255, so these three values are all 255.
        int red = Color.red(Color.WHITE);
        int green = Color.green(Color.WHITE);
        int blue = Color.blue(Color.WHITE);
        
        // Blend the stored color halfway towards white
        final AppUtils.RgbColor currentColor = AppUtils.subjectColors.get(position);
        // Each channel is the stored value plus 255, halved with integer division. A stored red of
        // 100 gives (100 + 255) / 2 = 177, a paler shade of the stored color.
        int calculatedColor = Color.rgb(
                (currentColor.red + red) / 2,
                (currentColor.green + green) / 2,
                (currentColor.blue + blue) / 2);
        
        holder.binding.actionButton.setBackgroundColor(calculatedColor);
        // The listener goes on the button rather than the row, so only taps on the button reach
        // onItemClick.
        holder.binding.actionButton.setOnClickListener(new SubjectClickListener(this, item));
    }

    public static final class SubjectDiffCallback extends DiffUtil.ItemCallback<SubjectResponse.SubjectData> {
        @Override
        public boolean areItemsTheSame(@NonNull final SubjectResponse.SubjectData oldItem, @NonNull final SubjectResponse.SubjectData newItem) {
            // Rows match when their subject IDs are equal.
            return Intrinsics.areEqual(oldItem.getSubjectId(), newItem.getSubjectId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull final SubjectResponse.SubjectData oldItem,
                                          @NonNull final SubjectResponse.SubjectData newItem) {
            // A matched row is rebound only when equals reports a difference.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final LayoutSubjectItemBinding binding;

        public SubjectViewHolder(@NonNull final LayoutSubjectItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public SubjectAdapter() {
        super(diffCallback);
    }
}
