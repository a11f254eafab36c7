/*
 * One click handler for the profile screen, chosen by index: 0 validates the form and sends the
 * update, and 1 retries loading. For both, parent must be the ProfileFragment. On a valid form the
 * values are written into the view model's updateRequest and ProfileUpdateCoroutine is started.
 * The retry starts ProfileLoadCoroutine and ProfileCountryCoroutine as two separate coroutines.
 * All of these run in viewModelScope.
 */
package com.sellara.ui.profile

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.viewModelScope
import app.datastore.AppUtils
import app.profile.hilt.ProfileCountryCoroutine
import app.profile.hilt.ProfileLoadCoroutine
import app.profile.hilt.ProfileUpdateCoroutine
import com.sellara.R
import androidx.core.view.isVisible
import kotlinx.coroutines.launch

class ClickListener(private val index: Int, private val parent: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                AppUtils.hideKeyboard(v!!)
                val fragment = parent as ProfileFragment
                // Earlier errors are cleared first. The checks below then run in order and stop at
                // the first failure, so at most one error shows.
                fragment.binding?.nameLayout?.error=null
                fragment.binding?.stateLayout?.error=null
                fragment.binding?.districtLayout?.error=null
                fragment.binding?.guardianLayout?.error=null
                fragment.binding?.guardianMobileField?.error=null
                fragment.binding?.emailLayout?.error=null

                if (fragment.binding?.nameField?.text.isNullOrEmpty()){
                    fragment.binding?.nameLayout?.error= fragment.getString(R.string.error_enter_name)
                }else if (fragment.binding?.stateField?.text.isNullOrEmpty()){
                    fragment.binding?.stateLayout?.error= fragment.getString(R.string.error_select_state)
                }else if (fragment.binding?.districtField?.text.isNullOrEmpty()){
                    fragment.binding?.districtLayout?.error= fragment.getString(R.string.error_select_district)
                }else if (fragment.binding?.guardianField?.text.isNullOrEmpty()){
                    fragment.binding?.guardianLayout?.error= fragment.getString(R.string.error_enter_parent_name)
                }else if (fragment.binding?.guardianMobileField?.let { it.text?.length != (it.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 10) } != false){
                    fragment.binding?.guardianMobileField?.error= fragment.getString(R.string.error_invalid_mobile_number)
                }else if (fragment.binding?.emailField?.text.isNullOrEmpty()){
                    fragment.binding?.emailLayout?.error= fragment.getString(R.string.error_email_id)
                }else if (!AppUtils.isEmailValid(fragment.binding?.emailField?.text.toString())){
                    fragment.binding?.emailLayout?.error= fragment.getString(R.string.error_invalid_email)
                }else{
                    // updateRequest's parentPhoneCode is not set here, so it keeps the value set
                    // earlier, for example by CombinedObserver.
                    val viewModel=fragment.viewModel
                    viewModel.updateRequest.name = fragment.binding?.nameField?.text.toString()
                    viewModel.updateRequest.state = fragment.binding?.stateField?.text.toString()
                    viewModel.updateRequest.district = fragment.binding?.districtField?.text.toString()
                    viewModel.updateRequest.guardian = fragment.binding?.guardianField?.text.toString()
                    viewModel.updateRequest.guardianMob = fragment.binding?.guardianMobileField?.text.toString()
                    viewModel.updateRequest.email = fragment.binding?.emailField?.text.toString()
                    // viewModelScope ties the request to the view model rather than the view, so
                    // it keeps running if the view is destroyed.
                    viewModel.viewModelScope.launch { ProfileUpdateCoroutine(viewModel)() }
                    fragment.binding?.statusIndicator?.rootLayout?.isVisible = true
                    fragment.binding?.statusIndicator?.statusText?.setText(fragment.getString(R.string.updating_profile))
                    fragment.binding?.statusIndicator?.rootLayout?.let { AppUtils.hideKeyboard(it) }
                }
            }
            1 -> {
                val fragment = parent as ProfileFragment
                // Puts the status indicator back into its loading look before both loads restart.
                fragment.binding?.statusIndicator?.retryButton?.isVisible = false
                fragment.binding?.statusIndicator?.progressBar?.isVisible = true
                fragment.binding?.statusIndicator?.statusText?.isVisible = false
                val viewModel=fragment.viewModel
                viewModel.viewModelScope.launch { ProfileLoadCoroutine(viewModel)() }
                viewModel.viewModelScope.launch { ProfileCountryCoroutine(viewModel)() }
            }
        }
    }
}
