/*
 * Opens a country picker on the parent-details sign-up screen and applies the chosen country.
 * onClick passes the fragment's image loader and the country list from the loaded CountryResponse
 * to showCountryPicker, together with an OnCountrySelected callback. When the user picks a
 * country, the callback writes its phone code as the parent phone code in the view model's sign-up
 * request, loads its flag into flagImage with Coil, shows the code in phoneCodeText and caps the
 * phone field's length. Each view step re-reads the fragment's binding and skips itself when the
 * binding or view is null.
 */
package app.ui.signup;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.RegisterBinding;
import app.outline.ImageRequests;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.sellara.service.Result;
import com.sellara.service.respose.CountryResponse;
import com.sellara.ui.signup.ParentDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ParentDetailsCountryClickListener implements View.OnClickListener {
    /**
     * Gives access to the ParentDetailsFragment whose view model and views are updated.
     */
    public final ParentDetailsFragment.CountryObserver fragmentHolder;
    /**
     * Load result captured when the listener is made. Its data is read only at click time.
     */
    public final Result<CountryResponse> result;

    public ParentDetailsCountryClickListener(ParentDetailsFragment.CountryObserver fragmentHolder, Result<CountryResponse> result) {
        this.fragmentHolder = fragmentHolder;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        // Declared inside onClick so each click builds a fresh callback; super(1) sets the Kotlin
        // lambda arity to one.
        final class OnCountrySelected extends Lambda<Unit> implements Function1<CountryResponse.Data, Unit> {
            OnCountrySelected() {
                super(1);
            }

            @Override
            public Unit invoke(CountryResponse.Data data) {
                // The parent phone code goes into the sign-up request before any view work, so it
                // is kept even when the binding is already gone.
                fragmentHolder.fragment.getViewModel().getSignUpRequest().setParentPhoneCode(data.getPhonecode());
                RegisterBinding imageBinding = fragmentHolder.fragment.binding;
                if (imageBinding != null) {
                    ImageView imageView = imageBinding.flagImage;
                    if (imageView != null) {
                        String flag = data.getFlag();
                        // The image loader comes from the fragment's getter, and
                        // ImageRequests.load pairs the flag request with imageView as its target.
                        ImageLoader imageLoader = fragmentHolder.fragment.getImageLoader();
                        Context context = imageView.getContext();
                        ImageRequest.Builder builder = new ImageRequest.Builder(context);
                        builder.data(flag);
                        ImageRequests.load(builder, imageView, imageLoader);
                    }
                }
                // The binding is read again instead of reused, so each view step does its own null
                // check.
                RegisterBinding codeBinding = fragmentHolder.fragment.binding;
                if (codeBinding != null) {
                    TextView textView = codeBinding.phoneCodeText;
                    if (textView != null) {
                        textView.setText(data.getPhonecode());
                    }
                }
                RegisterBinding inputBinding = fragmentHolder.fragment.binding;
                if (inputBinding != null) {
                    EditText editText = inputBinding.phone;
                    if (editText != null) {
                        // toIntOrNull returns null for non-numeric text. For example, "10" yields
                        // a 10-character LengthFilter, while "ten" yields no filter.
                        Number number = StringsKt.toIntOrNull(data.getMaxPhoneLength());
                        InputFilter.LengthFilter lengthFilter;
                        if (number != null) {
                            lengthFilter = new InputFilter.LengthFilter(number.intValue());
                        } else {
                            lengthFilter = null;
                        }
                        // setFilters replaces every filter on the phone field. An empty array
                        // therefore also removes a limit set by an earlier pick.
                        editText.setFilters(lengthFilter != null ? new InputFilter.LengthFilter[]{lengthFilter} : new InputFilter[0]);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ParentDetailsFragment parentDetailsFragment = fragmentHolder.fragment;
        ImageLoader imageLoader = parentDetailsFragment.getImageLoader();
        CountryResponse data = result.getData();
        // When the result has no data, null is passed in place of the list.
        parentDetailsFragment.showCountryPicker(imageLoader, data != null ? data.getData() : null, new OnCountrySelected());
    }
}
