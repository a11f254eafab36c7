/*
 * Fills the profile form each time combinedResult emits its pair of country list and profile.
 * Every emission hides the status indicator. Fields are set only when the profile has data, so a
 * country list on its own changes nothing else. A later emission rewrites fields the user may
 * already have edited.
 */
package com.sellara.ui.profile

import android.text.InputFilter
import androidx.lifecycle.Observer
import app.profile.hilt.CountryClickListener
import coil.load
import com.sellara.R
import com.sellara.service.Result
import com.sellara.service.respose.CountryResponse
import com.sellara.service.respose.ProfileResponse
import androidx.core.view.isVisible

class CombinedObserver(val parent: ProfileFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val it = value as Pair<Result<CountryResponse>?, Result<ProfileResponse>?>
        parent.binding?.statusIndicator?.rootLayout?.isVisible = false
        val data=it.second?.data?.data
        if (data != null) {
            parent.binding?.nameField?.setText(data.name)
            parent.binding?.mobileField?.setText(data.mobile)
            parent.binding?.stateField?.setText(data.state)
            parent.binding?.districtField?.setText(data.district)
            parent.binding?.guardianField?.setText(data.guardian)
            parent.binding?.guardianMobileField?.setText(data.guardianMob)
            parent.binding?.emailField?.setText(data.email)
            parent.binding?.academicLevelText?.setText(parent.getString(R.string.selected_academic_level)+" "+data.academicLevel)

            // Countries are matched by phonecode. With no match, or no list yet, the flag loads
            // null and the code text is cleared.
            val country=it.first?.data?.data?.find { candidate->candidate.phonecode==data.phoneCode }
            parent.binding?.flagImage?.load(country?.flag, parent.imageLoader)
            parent.binding?.phoneCodeText?.text= country?.phonecode

            val guardianCountry=it.first?.data?.data?.find { candidate->candidate.phonecode==data.parentPhoneCode }
            if (guardianCountry!=null){
                // Copied into the request so an unchanged guardian code is sent back with the
                // update.
                parent.viewModel.updateRequest.parentPhoneCode=guardianCountry.phonecode
                parent.binding?.guardianFlagImage?.load(guardianCountry.flag, parent.imageLoader)
                parent.binding?.guardianPhoneCodeText?.text= guardianCountry.phonecode
                // A non-numeric maxPhoneLength leaves the field with no filter, and ClickListener
                // then expects 10 digits.
                parent.binding?.guardianMobileField?.filters = listOfNotNull(
                    guardianCountry.maxPhoneLength.toIntOrNull()?.let { InputFilter.LengthFilter(it) }
                ).toTypedArray()
                parent.binding?.guardianFlagImage?.setOnClickListener(CountryClickListener(this,it))
            }
        }
    }
}
