/*
 * Opens a country picker for the sign-in screen and applies the chosen country to it. onClick
 * passes the fragment's image loader and the country list from the loaded CountryResponse to
 * showCountryPicker, together with an OnCountrySelected callback. When the user picks a country,
 * the callback stores its phone code on the fragment, loads its flag into flagImage with Coil,
 * shows the code in phoneCodeText and caps phoneInput's length. Each view step re-reads the
 * fragment's binding and skips itself when the binding or view is null.
 */
package app.ui.signin;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.EditProfileBinding;
import app.outline.ImageRequests;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.sellara.service.Result;
import com.sellara.service.respose.CountryResponse;
import com.sellara.ui.signin.SignInFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.sellara.ui.signin.CountryObserver;
import kotlin.text.StringsKt;

public final class CountryLoadClickListener implements View.OnClickListener {
    /**
     * Gives access to the SignInFragment whose field and views are updated. It is dereferenced on
     * each use, not copied.
     */
    public final CountryObserver fragmentHolder;
    /**
     * Load result captured when the listener is made. Its data is read only at click time.
     */
    public final Result<CountryResponse> result;

    public CountryLoadClickListener(CountryObserver fragmentHolder, Result<CountryResponse> result) {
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
                // The phone code is stored before any view work, so it is set even when the
                // binding is already gone.
                fragmentHolder.signInFragment.phoneCode = data.getPhonecode();
                EditProfileBinding imageBinding = fragmentHolder.signInFragment.binding;
                if (imageBinding != null) {
                    ImageView imageView = imageBinding.flagImage;
                    if (imageView != null) {
                        String flag = data.getFlag();
                        // The image loader comes from the fragment's static accessor, and
                        // ImageRequests.load pairs the flag request with imageView as its target.
                        ImageLoader imageLoader = SignInFragment.getImageLoader(fragmentHolder.signInFragment);
                        Context context = imageView.getContext();
                        ImageRequest.Builder builder = new ImageRequest.Builder(context);
                        builder.data(flag);
                        ImageRequests.load(builder, imageView, imageLoader);
                    }
                }
                // The binding is read again instead of reused, so each view step does its own null
                // check.
                EditProfileBinding codeBinding = fragmentHolder.signInFragment.binding;
                if (codeBinding != null) {
                    TextView textView = codeBinding.phoneCodeText;
                    if (textView != null) {
                        textView.setText(data.getPhonecode());
                    }
                }
                EditProfileBinding inputBinding = fragmentHolder.signInFragment.binding;
                if (inputBinding != null) {
                    EditText editText = inputBinding.phoneInput;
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
                        // setFilters replaces every filter on phoneInput. An empty array therefore
                        // also removes a limit set by an earlier pick.
                        editText.setFilters(lengthFilter != null ? new InputFilter.LengthFilter[]{lengthFilter} : new InputFilter[0]);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        SignInFragment signInFragment = fragmentHolder.signInFragment;
        ImageLoader imageLoader = SignInFragment.getImageLoader(signInFragment);
        CountryResponse data = result.getData();
        // When the result has no data, null is passed in place of the list.
        signInFragment.showCountryPicker(imageLoader, data != null ? data.getData() : null, new OnCountrySelected());
    }
}
