/*
 * Routes a click on the general detail signup screen to one of three actions chosen by kind, each
 * working on the GeneralDetailFragment passed as referent. Validation reads the fragment's binding
 * and marks the first empty field. Only when every checked field is filled does it copy the
 * entered values into the view model's shared signUpRequest and move on to the parent details
 * screen. Submitting switches the status views to a loading state, then starts the signup job in
 * the view model's coroutine scope.
 */
package com.sellara.ui.signup

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.datastore.AppUtils
import app.ui.signup.SubmitSignUpJob
import com.sellara.R
import kotlinx.coroutines.launch

/**
 * Click listener of the general detail screen.
 * [kind] 0 validates the form and moves on, 1 navigates back,
 * 2 shows the progress indicator and starts [SubmitSignUpJob].
 */
class ClickHandler(val kind: Int, val referent: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                AppUtils.hideKeyboard(view)
                val fragment = referent as GeneralDetailFragment
                val binding = fragment.binding
                // Errors from an earlier click are cleared first, so only the field that fails
                // this time shows a message.
                binding?.nameLayout?.error = null
                binding?.mobileField?.error = null
                binding?.stateLayout?.error = null
                binding?.districtLayout?.error = null
                binding?.idLayout?.error = null
                val name = binding?.nameField?.text
                // Fields are checked in a fixed order and the first empty one stops the click. For
                // example, with both name and mobile empty, only the name error appears. If
                // binding is null, name is null, so this branch returns at once.
                if (name.isNullOrEmpty()) {
                    binding?.nameLayout?.error =
                            fragment.getString(R.string.error_enter_name)
                    return
                }
                val mobile = binding?.mobileField?.text
                if (mobile.isNullOrEmpty()) {
                    binding?.mobileField?.error =
                            fragment.getString(R.string.error_invalid_mobile_number)
                    return
                }
                val state = binding?.state?.text
                if (state.isNullOrEmpty()) {
                    binding?.stateLayout?.error =
                            fragment.getString(R.string.error_select_state)
                    return
                }
                val district = binding?.districtField?.text
                if (district.isNullOrEmpty()) {
                    binding?.districtLayout?.error =
                            fragment.getString(R.string.error_select_district)
                    return
                }
                val idCard = binding?.idProof?.text
                if (idCard.isNullOrEmpty()) {
                    binding?.idLayout?.error =
                            fragment.getString(R.string.error_select_id)
                    return
                }
                val avatar = binding?.uploadPhoto?.text
                if (avatar.isNullOrEmpty()) {
                    binding?.avatarLayout?.error =
                            fragment.getString(R.string.error_select_avatar)
                    return
                }
                // Only these four values are copied into the request. The ID proof and avatar
                // fields are just required to be non-empty.
                fragment.viewModel.signUpRequest.apply {
                    this.name = name.toString()
                    this.mobile = mobile.toString()
                    this.state = state.toString()
                    this.district = district.toString()
                }
                fragment.navigateTo(R.id.parentDetailsFragment)
            }
            1 -> (referent as GeneralDetailFragment).findNavController().navigateUp()
            2 -> {
                val fragment = referent as GeneralDetailFragment
                fragment.binding?.status?.retryButton?.isVisible = false
                // The status views are put into a loading state before the job starts, so the user
                // sees progress while it runs.
                fragment.binding?.status?.progressBar?.isVisible = true
                fragment.binding?.status?.statusText?.isVisible = false
                val model = fragment.viewModel
                // The job is built with the model and then invoked. Because it runs in
                // viewModelScope, it is cancelled when the view model is cleared.
                model.viewModelScope.launch { SubmitSignUpJob(model)() }
            }
            else -> throw NullPointerException()
        }
    }
}
