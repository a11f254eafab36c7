package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CountryAdapter;
import app.ui.adapter.CountryFilter;

import com.sellara.R;
import com.sellara.service.respose.CountryResponse;

import e.b.c.h_2;
import e.m.b.m_2;
import e.r.o_2;

import g.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public abstract class BaseNavFragment extends m_2 {

    public o_2 createNavOptions() {
        return new o_2(false, -1, false, R.anim.nav_zoom_enter_anim,
                R.anim.nav_zoom_exit_anim, R.anim.nav_zoom_pop_enter_anim, R.anim.nav_zoom_pop_exit_anim);
    }

    public final void navigateTo(int destinationId) {
        Intrinsics.f(this, "$this$findNavController");
        NavController nav = NavHostFragment.B0(this);
        Intrinsics.b(nav, "NavHostFragment.findNavController(this)");
        nav.f(destinationId, null, createNavOptions());
    }

    public final void navigateToWithBundle(int destinationId, Bundle bundle) {
        Intrinsics.e(bundle, "bundle");
        Intrinsics.f(this, "$this$findNavController");
        NavController nav = NavHostFragment.B0(this);
        Intrinsics.b(nav, "NavHostFragment.findNavController(this)");
        nav.f(destinationId, bundle, createNavOptions());
    }

    public static void showAlertDialog(BaseNavFragment fragment, String title, String message, String positiveButtonText,
                                       Function2<? super DialogInterface, ? super Integer, Unit> onPositive, String negativeButtonText,
                                       Function2<? super DialogInterface, ? super Integer, Unit> onNegative,
                                       boolean cancelable, int defaultsMask, Object marker) {

        // Each bit of defaultsMask selects the default value of one optional argument.
        if ((defaultsMask & 1) != 0) title = null;
        if ((defaultsMask & 2) != 0) message = null;
        if ((defaultsMask & 4) != 0) positiveButtonText = "Ok";
        if ((defaultsMask & 8) != 0) onPositive = null;
        if ((defaultsMask & 16) != 0) negativeButtonText = "Cancel";
        if ((defaultsMask & 32) != 0) onNegative = null;
        if ((defaultsMask & 64) != 0) cancelable = true;

        Objects.requireNonNull(fragment);
        Intrinsics.e(positiveButtonText, "positiveButtonText");
        Intrinsics.e(negativeButtonText, "NegativeButtonText");

        h_2.a builder = new h_2.a(fragment.o0());

        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.a.f = message;
        }
        if (onPositive != null) {
            DialogClickListener clickListener = new DialogClickListener(onPositive);
            AlertController.b params = builder.a;
            params.g = positiveButtonText;
            params.h = clickListener;
        }

        builder.a.k = cancelable;
        builder.b();
    }

    public final void showCountryPicker(final f_2 imageLoader,
                                        List<CountryResponse.Data> countryList,
                                        final Function1<? super CountryResponse.Data, Unit> onSelect) {
        Intrinsics.e(imageLoader, "imageLoader");
        Intrinsics.e(onSelect, "onSelect");

        final Dialog dialog = new Dialog(o0());
        dialog.requestWindowFeature(1);

        LayoutInflater inflater = LayoutInflater.from(o0());
        final View inflatedView = inflater.inflate(R.layout.layout_country_picker, null, false);

        int resId = R.id.recyclerView;
        final RecyclerView recyclerView =
                (RecyclerView) inflatedView.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            resId = R.id.search;
            final EditText searchInput = (EditText) inflatedView.findViewById(R.id.search);
            if (searchInput != null) {
                LinearLayout root = (LinearLayout) inflatedView;
                Intrinsics.d(recyclerView, "layoutBinding.recyclerView");

                o0();
                recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                final CountryAdapter adapter = new CountryAdapter(imageLoader);
                Function1 onItemClick = new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        CountryResponse.Data item = (CountryResponse.Data) value;
                        Intrinsics.e(item, "it");
                        dialog.dismiss();
                        onSelect.invoke(item);
                        return Unit.a;
                    }
                };
                Intrinsics.e(onItemClick, "onItemClick");
                adapter.onItemClick = onItemClick;

                Intrinsics.d(searchInput, "layoutBinding.search");
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        CountryAdapter countryAdapter = adapter;
                        Objects.requireNonNull(countryAdapter);
                        new CountryFilter(countryAdapter).filter(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                Intrinsics.d(recyclerView, "layoutBinding.recyclerView");
                recyclerView.setAdapter(adapter);
                adapter.setItems(countryList != null ? j.m.f_2.z(countryList) : null);

                dialog.setContentView(root);
                dialog.setCancelable(true);
                dialog.show();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflatedView.getResources().getResourceName(resId)));
    }

    public BaseNavFragment(int layoutRes) {
        super(layoutRes);
    }
}
