/*
 * Collects the guardian's name, phone, email and academic level as the last sign-up step and
 * submits them through the activity-scoped SignUpViewModel. onViewCreated builds an SVG-capable
 * image loader, binds the view and wires validation onto the sign-up button. It then observes the
 * country, sign-up result and sign-up error LiveData and calls loadScreenData. A valid submit
 * copies the fields into viewModel.signUpRequest, calls submitSignUp and shows a status overlay. A
 * result then navigates to OTP verification, while an error hides the overlay and shows a dialog.
 */
package com.sellara.ui.signup

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.RegisterBinding
import app.datastore.AppUtils
import app.ui.signup.DismissParentDialogAction
import app.ui.signup.DismissSignUpDialogAction
import app.ui.signup.ParentDetailsFragmentBase
import app.ui.signup.ParentDetailsPickerListener
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.sellara.R
import androidx.core.view.isVisible
import android.text.InputFilter
import androidx.lifecycle.Observer
import app.ui.dialog.BaseNavFragment
import app.ui.signup.ParentDetailsCountryClickListener
import coil.load
import com.sellara.service.Result
import com.sellara.service.respose.CountryResponse

class ParentDetailsFragment : ParentDetailsFragmentBase(R.layout.fragment_parent_details) {
    companion object {
        /**
         * Index of the preselected entry in the single-choice level dialog, so the first level
         * starts checked.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * The dialog only displays the list; ParentDetailsPickerListener receives this fragment and
     * the same list to act on a tap.
     */
    private fun showLevelPicker(levels: List<String?>) {
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(levels.toTypedArray(), DEFAULT_INDEX, ParentDetailsPickerListener(this, levels))
            .show()
    }

    /**
     * Set in onViewCreated and nulled in onDestroyView; click and observer code reaches it through
     * safe calls, so a late callback after the view is gone does nothing.
     */
    @JvmField
    var binding: RegisterBinding?= null
    /**
     * Scoped to the host activity, so signUpRequest and the cached LiveData outlive this
     * fragment's view.
     */
    val viewModel: SignUpViewModel by activityViewModels()

    // Image loader with SVG support, also read by the country observer
    lateinit var imageLoader: ImageLoader

    // Applies the first country to the guardian's phone; its flag opens the country picker
    class CountryObserver(@JvmField val fragment: ParentDetailsFragment) : Observer<Result<CountryResponse>> {
        /**
         * An empty or missing country list leaves the phone code, flag and filters untouched. The
         * flag click listener is still installed either way. For example, maxPhoneLength "10"
         * gives LengthFilter(10), while a non-numeric value yields an empty filter array with no
         * length limit.
         */
        override fun onChanged(value: Result<CountryResponse>) {
            value.data?.data?.firstOrNull()?.let { country ->
                fragment.viewModel.signUpRequest.parentPhoneCode = country.phonecode
                fragment.binding?.flagImage?.load(country.flag, fragment.imageLoader)
                fragment.binding?.phoneCodeText?.text = country.phonecode
                fragment.binding?.phone?.filters =
                    listOfNotNull(country.maxPhoneLength.toIntOrNull()?.let { max -> InputFilter.LengthFilter(max) }).toTypedArray()
            }
            fragment.binding?.flagImage?.setOnClickListener(ParentDetailsCountryClickListener(this, value))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before the observers are registered because CountryObserver reads this lateinit
        // field, which would throw if accessed first.
        imageLoader = ImageLoader.Builder(requireContext())
            .componentRegistry { add(SvgDecoder(requireContext())) }
            .build()
        binding = RegisterBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener{ findNavController().navigateUp() }
            signUpButton.setOnClickListener {
                //check input validation
                AppUtils.hideKeyboard(it)
                binding?.let { binding ->
                    binding.nameError.error = null
                    binding.phone.error = null
                    binding.emailError.error = null
                    binding.academicError.error = null
                    when {
                        binding.name.text.isNullOrEmpty() -> {
                            binding.nameError.error = getString(R.string.error_enter_parent_name)
                        }
                        binding.phone.text.isNullOrEmpty() -> {
                            binding.phone.error = getString(R.string.error_invalid_mobile_number)
                        }
                        binding.email.text.isNullOrEmpty() -> {
                            binding.emailError.error = getString(R.string.error_email_id)
                        }
                        !AppUtils.isEmailValid(binding.email.text.toString()) -> {
                            binding.emailError.error = getString(R.string.error_invalid_email)
                        }
                        binding.selectLevel.text.isNullOrEmpty() -> {
                            binding.academicError.error = getString(R.string.error_academic_level)
                        }
                        else -> {
                            //Start Sign Up

                            viewModel.signUpRequest.apply {
                                guardian = binding.name.text.toString()
                                guardianMob = binding.phone.text.toString()
                                email = binding.email.text.toString()
                                // Maps the displayed level text back to its record by exact string
                                // match; with no match or no loaded levels, academicLevel becomes
                                // null.
                                val levels = viewModel.academicLevelResultLive.value?.data?.data?.firstOrNull { it.levels == binding.selectLevel.text.toString() }
                                academicLevel = levels?.acId
                            }
                            viewModel.submitSignUp()
                            // The overlay stays up until signUpErrorLive hides it or
                            // signUpResultLive navigates away.
                            binding.statusView.apply {
                                rootLayout.isVisible = true
                                statusText.text = getString(R.string.creating_account)
                                AppUtils.hideKeyboard(rootLayout)
                            }

                        }
                    }
                }
            }

        }

        viewModel.countryResultLive.observe(viewLifecycleOwner, CountryObserver(this))
        viewModel.signUpResultLive.observe(viewLifecycleOwner) {
            //Navigate To Otp Controller
            val args = Bundle()
            // A missing otpRef is passed on as -1.
            args.putInt("otpRef", it.data?.data?.otpRef ?: -1)
            navigateToWithBundle(R.id.verifyOTPFragment, args)
        }
        viewModel.signUpErrorLive.observe(viewLifecycleOwner){
            // Hides the creating-account overlay before the error dialog so it does not stay
            // behind it.
            binding?.statusView?.rootLayout?.isVisible = false
            BaseNavFragment.showAlertDialog(this, null, it, null, DismissSignUpDialogAction.INSTANCE, null, null, false, 117, null)
        }

        // Runs on every view creation, so returning to this screen requests the data again.
        viewModel.loadScreenData()

        binding?.selectLevel?.setOnClickListener {
            // A null value means levels were never loaded. Old observers are removed so repeated
            // taps don't stack duplicate pickers. The field is disabled until either the result or
            // the error arrives.
            if (viewModel.academicLevelResultLive.value == null){
                viewModel.academicLevelResultLive.removeObservers(viewLifecycleOwner)
                viewModel.academicLevelErrorLive.removeObservers(viewLifecycleOwner)
                viewModel.loadScreenData()
                binding?.selectLevel?.isEnabled = false
                viewModel.academicLevelResultLive.observe(viewLifecycleOwner) {
                    showLevelPicker(
                        viewModel.academicLevelResultLive.value?.data?.data?.map { academicLevel -> academicLevel.levels }!!)
                    binding?.selectLevel?.isEnabled = true
                }
                viewModel.academicLevelErrorLive.observe(viewLifecycleOwner) {
                    BaseNavFragment.showAlertDialog(this, null, it, null, DismissParentDialogAction.INSTANCE, null, null, false, 117, null)
                    binding?.selectLevel?.isEnabled = true
                }
            }else{
                // Levels are already cached, so the picker opens straight from the stored list
                // without a reload.
                showLevelPicker(
                    viewModel.academicLevelResultLive.value?.data?.data?.map { academicLevel -> academicLevel.levels }!!)

            }

        }
    }
}
