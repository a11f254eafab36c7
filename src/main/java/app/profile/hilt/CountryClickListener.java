/*
 * Opens the profile fragment's country picker and applies the chosen country. onClick reads the
 * country list out of the first element of resultHolder and passes it to showCountryPicker with a
 * fresh CountryPickedCallback. On a pick, the callback stores the phone code in the view model's
 * update request, then loads the flag, shows the code and limits the guardian mobile field length.
 * Each view step re-reads the fragment binding and is skipped when the binding or view is null, so
 * once the view is gone only the request changes.
 */
package app.profile.hilt;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.outline.ImageRequests;
import app.core.databinding.ProfileBinding;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.sellara.service.Result;
import com.sellara.service.respose.CountryResponse;
import com.sellara.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import com.sellara.ui.profile.CombinedObserver;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class CountryClickListener implements View.OnClickListener {
    public final CombinedObserver countryObserver;
    /**
     * Its first element is cast to Result, whose data is cast to CountryResponse.
     */
    public final Pair resultHolder;

    public final class CountryPickedCallback extends Lambda<Unit> implements Function1<CountryResponse.Data, Unit> {
        public CountryPickedCallback() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(CountryResponse.Data data) {
            ProfileFragment profileFragment = CountryClickListener.this.countryObserver.getParent();
            // Done before any binding check, so the code is stored even without a view.
            profileFragment.getViewModel().getUpdateRequest().setParentPhoneCode(data.getPhonecode());
            ProfileBinding imageBinding = CountryClickListener.this.countryObserver.getParent().binding;
            if (imageBinding != null) {
                ImageView imageView = imageBinding.guardianFlagImage;
                if (imageView != null) {
                    String flag = data.getFlag();
                    ImageLoader imageLoader = CountryClickListener.this.countryObserver.getParent().getImageLoader();
                    Context context = imageView.getContext();
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(flag);
                    // Loads the flag data into the flag view through the fragment's image loader.
                    ImageRequests.load(builder, imageView, imageLoader);
                }
            }
            ProfileBinding codeBinding = CountryClickListener.this.countryObserver.getParent().binding;
            if (codeBinding != null) {
                TextView textView = codeBinding.guardianPhoneCodeText;
                if (textView != null) {
                    textView.setText(data.getPhonecode());
                }
            }
            ProfileBinding inputBinding = CountryClickListener.this.countryObserver.getParent().binding;
            if (inputBinding != null) {
                EditText editText = inputBinding.guardianMobileField;
                if (editText != null) {
                    InputFilter.LengthFilter[] lengthFilterArr = new InputFilter.LengthFilter[1];
                    // Non-numeric text such as "abc" yields null; "12" gives a 12-character limit.
                    Number maxLength = StringsKt.toIntOrNull(data.getMaxPhoneLength());
                    // The array's null slot is never used, since the empty array is chosen
                    // whenever maxLength is null; setFilters replaces any filters already on the
                    // field.
                    lengthFilterArr[0] = maxLength != null ? new InputFilter.LengthFilter(maxLength.intValue()) : null;
                    // without a known maximum the field gets no filter at all
                    editText.setFilters(maxLength != null ? lengthFilterArr : new InputFilter[0]);
                }
            }
            return Unit.INSTANCE;
        }
    }

    public CountryClickListener(CombinedObserver countryObserver, Pair resultHolder) {
        this.countryObserver = countryObserver;
        this.resultHolder = resultHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.countryObserver.getParent();
        ImageLoader imageLoader = profileFragment.getImageLoader();
        Result result = (Result) this.resultHolder.getFirst();
        List<CountryResponse.Data> list = null;
        // A missing Result or missing data leaves the list null, and it is passed on as null.
        CountryResponse countryResponse = result != null ? (CountryResponse) result.getData() : null;
        if (countryResponse != null) {
            list = countryResponse.getData();
        }
        // Each click builds a new callback bound to this listener.
        profileFragment.showCountryPicker(imageLoader, list, new CountryPickedCallback());
    }
}
