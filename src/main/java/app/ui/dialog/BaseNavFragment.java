/*
 * Base fragment offering navigation with one set of zoom animations, an alert dialog helper and a
 * searchable country picker dialog. navigateTo and navigateToWithBundle both get this fragment's
 * NavController and pass the options from createNavOptions, which subclasses may override.
 * showAlertDialog is a static helper whose bit mask picks defaults for its optional arguments.
 * showCountryPicker inflates a picker layout and wires a CountryAdapter to a search field. It
 * closes the dialog, then hands the chosen country to a callback.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CountryAdapter;
import app.ui.adapter.CountryFilter;

import com.sellara.R;
import com.sellara.service.respose.CountryResponse;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import coil.ImageLoader;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public abstract class BaseNavFragment extends Fragment {

    /**
     * Built anew on every navigation, so an override takes effect for both navigate methods. With
     * single-top launching off, navigating to the current destination stacks another copy.
     */
    public NavOptions createNavOptions() {
        return new NavOptions.Builder().setLaunchSingleTop(false).setPopUpTo(-1, false).setEnterAnim(R.anim.nav_zoom_enter_anim)
                .setExitAnim(R.anim.nav_zoom_exit_anim).setPopEnterAnim(R.anim.nav_zoom_pop_enter_anim).setPopExitAnim(R.anim.nav_zoom_pop_exit_anim).build();
    }

    public final void navigateTo(int destinationId) {
        // findNavController throws if this fragment is not inside a NavHost, so these methods need
        // the fragment hosted by one.
        NavController nav = NavHostFragment.findNavController(this);
        Intrinsics.checkNotNullExpressionValue(nav, "NavHostFragment.findNavController(this)");
        nav.navigate(destinationId, null, createNavOptions());
    }

    public final void navigateToWithBundle(int destinationId, Bundle bundle) {
        // Only the bundle is checked for null; the destination id goes straight to navigate, which
        // throws if the graph cannot resolve it.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        NavController nav = NavHostFragment.findNavController(this);
        Intrinsics.checkNotNullExpressionValue(nav, "NavHostFragment.findNavController(this)");
        nav.navigate(destinationId, bundle, createNavOptions());
    }

    public static void showAlertDialog(BaseNavFragment fragment, String title, String message, String positiveButtonText,
                                       Function2<? super DialogInterface, ? super Integer, Unit> onPositive, String negativeButtonText,
                                       Function2<? super DialogInterface, ? super Integer, Unit> onNegative,
                                       boolean cancelable, int defaultsMask, Object marker) {

        // Each bit of defaultsMask selects the default value of one optional argument.
        if ((defaultsMask & 1) != 0) title = null;
        // Example: mask 4 | 16 | 64 = 84 sets the button texts to Ok and Cancel and cancelable to
        // true. Title, message and both callbacks keep the passed values.
        if ((defaultsMask & 2) != 0) message = null;
        if ((defaultsMask & 4) != 0) positiveButtonText = "Ok";
        if ((defaultsMask & 8) != 0) onPositive = null;
        if ((defaultsMask & 16) != 0) negativeButtonText = "Cancel";
        if ((defaultsMask & 32) != 0) onNegative = null;
        if ((defaultsMask & 64) != 0) cancelable = true;

        // The null checks come after the defaults, so a null button text passes when its bit is
        // set and throws otherwise.
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        Intrinsics.checkNotNullParameter(negativeButtonText, "NegativeButtonText");

        // requireContext throws if the fragment is not attached, so the dialog can only be built
        // while it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());

        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // A button is added only when its callback is non-null; text alone adds nothing. Setting
        // bit 8 drops the positive button even with the default Ok text.
        if (onPositive != null) {
            DialogClickListener clickListener = new DialogClickListener(onPositive);
            builder.setPositiveButton(positiveButtonText, clickListener);
        }
        if (onNegative != null) {
            builder.setNegativeButton(negativeButtonText, new DialogClickListener(onNegative));
        }

        // When cancelable, a back press closes the dialog without calling either callback.
        builder.setCancelable(cancelable);
        builder.show();
    }

    public final void showCountryPicker(final ImageLoader imageLoader,
                                        List<CountryResponse.Data> countryList,
                                        final Function1<? super CountryResponse.Data, Unit> onSelect) {
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");

        // The closure below captures this local dialog, so that a selection can dismiss it.
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        final View inflatedView = inflater.inflate(R.layout.layout_country_picker, null, false);

        // resId tracks the view being looked up, so the exception at the end names whichever of
        // recyclerView and search was missing.
        int resId = R.id.recyclerView;
        final RecyclerView recyclerView =
                inflatedView.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            resId = R.id.search;
            final EditText searchInput = inflatedView.findViewById(R.id.search);
            if (searchInput != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                final CountryAdapter adapter = new CountryAdapter(imageLoader);
                // Dismisses the dialog before handing the item to onSelect, so the callback runs
                // with the picker already closing.
                Function1 onItemClick = new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        CountryResponse.Data item = (CountryResponse.Data) value;
                        Intrinsics.checkNotNullParameter(item, "it");
                        dialog.dismiss();
                        onSelect.invoke(item);
                        return Unit.INSTANCE;
                    }
                };
                Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
                adapter.onItemClick = onItemClick;

                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A new CountryFilter is made on every change and applied to the adapter
                        // with the full current text, not just the edited part.
                        new CountryFilter(adapter).filter(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                recyclerView.setAdapter(adapter);
                // toMutableList makes a new list, so the adapter and the caller hold separate list
                // objects. A null countryList passes null to setItems.
                adapter.setItems(countryList != null ? CollectionsKt.toMutableList(countryList) : null);

                dialog.setContentView(inflatedView);
                // Cancelable, so a back press closes the picker without calling onSelect.
                dialog.setCancelable(true);
                dialog.show();
                return;
            }
        }
        // Reached only when one of the two views is missing; resId was set just before the lookup
        // that failed.
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflatedView.getResources().getResourceName(resId)));
    }

    /**
     * Passes the layout to Fragment's constructor, whose default onCreateView inflates it; each
     * subclass supplies its own layout id.
     */
    public BaseNavFragment(int layoutRes) {
        super(layoutRes);
    }
}
