/*
 * Handles a country lookup result for the signup form. It hides the status layout, then fills the
 * phone code, flag and mobile length limit from the first country. The flag click listener is
 * attached on every result, even one with no countries.
 */
package com.sellara.ui.signup

import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.ui.signup.GeneralDetailCountryClickListener
import coil.load
import com.sellara.service.Result
import com.sellara.service.respose.CountryResponse

class CountryLoadObserver<T>(@JvmField val fragment: GeneralDetailFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Only the Result class is checked at runtime, so any other value throws
        // ClassCastException.
        val result = value as Result<CountryResponse>
        fragment.binding?.status?.rootLayout?.isVisible = false
        val countries = result.data?.data
        if (!countries.isNullOrEmpty()) {
            // The first country supplies the phone code, flag and number length
            val country = countries.first()
            fragment.viewModel.signUpRequest.phoneCode = country.phonecode
            fragment.binding?.flagImage?.load(country.flag, fragment.imageLoader)
            fragment.binding?.phoneCodeText?.text = country.phonecode
            // A length like "10" gives a LengthFilter of 10, while a non-numeric one gives no
            // filters, clearing any earlier limit.
            fragment.binding?.mobileField?.filters =
                    listOfNotNull(country.maxPhoneLength.toIntOrNull()?.let { max -> InputFilter.LengthFilter(max) }).toTypedArray()
        }
        fragment.binding?.flagImage?.setOnClickListener(GeneralDetailCountryClickListener(this, result))
    }
}
