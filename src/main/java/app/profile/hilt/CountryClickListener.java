package app.profile.hilt;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ext.image.ImageLoading;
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

public final class CountryClickListener implements View.OnClickListener {
    public final ProfileFragment.CountryObserver countryObserver;
    public final j.f_2 resultHolder;

    public final class CountryPickedCallback extends Lambda implements Function1<CountryResponse.Data, Unit> {
        public CountryPickedCallback() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(CountryResponse.Data data) {
            CountryResponse.Data data2 = data;
            int i = ProfileFragment.defaultIndex;
            ProfileFragment profileFragment = CountryClickListener.this.countryObserver.fragment;
            profileFragment.getViewModel().profile.setParentPhoneCode(data2.getPhonecode());
            ProfileBinding binding = CountryClickListener.this.countryObserver.fragment.binding;
            if (binding != null) {
                ImageView imageView = binding.flagImage;
                if (imageView != null) {
                    String flag = data2.getFlag();
                    ImageLoader imageLoader = ProfileFragment.getImageLoader(CountryClickListener.this.countryObserver.fragment);
                    Context context = imageView.getContext();
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.c = flag;
                    ImageLoading.load(builder, imageView, imageLoader);
                }
            }
            ProfileBinding binding2 = CountryClickListener.this.countryObserver.fragment.binding;
            if (binding2 != null) {
                TextView textView = binding2.phoneCodeText;
                if (textView != null) {
                    textView.setText(data2.getPhonecode());
                }
            }
            ProfileBinding binding3 = CountryClickListener.this.countryObserver.fragment.binding;
            if (binding3 != null) {
                EditText editText = binding3.phoneEdit;
                if (editText != null) {
                    InputFilter.LengthFilter[] lengthFilterArr = new InputFilter.LengthFilter[1];
                    Number maxLength = j.w.e_2.I(data2.getMaxPhoneLength());
                    lengthFilterArr[0] = maxLength != null ? new InputFilter.LengthFilter(maxLength.intValue()) : null;
                    // without a known maximum the field gets no filter at all
                    editText.setFilters(maxLength != null ? lengthFilterArr : new InputFilter[0]);
                }
            }
            return Unit.INSTANCE;
        }
    }

    public CountryClickListener(ProfileFragment.CountryObserver countryObserver, j.f_2 resultHolder) {
        this.countryObserver = countryObserver;
        this.resultHolder = resultHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.countryObserver.fragment;
        ImageLoader imageLoader = ProfileFragment.getImageLoader(profileFragment);
        Result result = (Result) this.resultHolder.g;
        List<CountryResponse.Data> list = null;
        CountryResponse countryResponse = result != null ? (CountryResponse) result.getData() : null;
        if (countryResponse != null) {
            list = countryResponse.getData();
        }
        profileFragment.showCountryPicker(imageLoader, list, new CountryPickedCallback());
    }
}
