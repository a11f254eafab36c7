/*
 * Collects the general sign-up details on a screen backed by the activity-scoped SignUpViewModel.
 * A status panel shows a please-wait message while the country list is fetched, and switches to
 * the error text and a retry button if the fetch fails. The state and district fields open
 * single-choice dialogs built from the view model's statesDistricts data. The ID proof and profile
 * photo come from the gallery through ImagePicker: the chosen file's path is shown in the field
 * and its Base64 form is stored on the shared signUpRequest.
 */
package com.sellara.ui.signup

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.ui.binding.SignUpBinding
import app.ui.signup.GeneralDetailCountryPicker
import app.ui.signup.GeneralDetailFragmentBase
import app.ui.signup.GeneralDetailResetListener
import app.datastore.AppUtils
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.sellara.R
import com.github.dhaval2404.imagepicker.ImagePicker
import java.io.File

class GeneralDetailFragment : GeneralDetailFragmentBase(R.layout.fragment_general_details) {
    /**
     * Scoped to the host activity, so values written to signUpRequest here stay available to
     * anything else using the same activity's view model.
     */
    val viewModel by activityViewModels<SignUpViewModel>()

    /**
     * Nullable because it is set in onViewCreated and cleared in onDestroyView, so callbacks that
     * run later reach it through null-safe calls.
     */
    @JvmField
    var binding: SignUpBinding? = null
    lateinit var imageLoader: ImageLoader

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone while the fragment instance may live on;
        // later null-safe accesses then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Image loader that can also decode SVG images
        imageLoader = ImageLoader.Builder(requireContext())
            .componentRegistry {
                add(SvgDecoder(requireContext()))
            }
            .build()

        binding = SignUpBinding.bind(view)

        binding?.let {
            it.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            it.status.apply {
                // The panel is made visible before fetchCountryList runs below, so the please-wait
                // text shows until an observer changes it.
                rootLayout.visibility = View.VISIBLE
                statusText.text = getString(R.string.please_wait)
            }
        }

        with(viewModel) {
            countryResultLive.observe(
                viewLifecycleOwner,
                CountryLoadObserver(this@GeneralDetailFragment)
            )
            // On failure the message replaces the please-wait text, the progress bar is hidden and
            // the retry button is shown.
            countryErrorLive.observe(viewLifecycleOwner) { error ->
                binding?.status?.apply {
                    statusText.text = error
                    retryButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    statusText.visibility = View.VISIBLE
                }
            }
            binding?.status?.retryButton?.setOnClickListener {
                viewModel.fetchCountryList()
            }
            // Runs after both observers and the retry listener are attached.
            fetchCountryList()
        }

        binding?.let { binding ->

            binding.state.setOnClickListener {
                // The dialog is built inside the observer, so it opens only once statesDistricts
                // holds a value, with the first state preselected at index 0.
                viewModel.statesDistricts.observe(viewLifecycleOwner) { states ->
                    val stateList = states.states.map { it.state }

                    val builder = AlertDialog.Builder(requireContext())
                    builder.setSingleChoiceItems(
                        stateList.toTypedArray(),
                        0,
                        GeneralDetailResetListener(this, stateList)
                    )
                    builder.show()
                }
                AppUtils.hideKeyboard(it)
            }


            binding.districtField.setOnClickListener {
                viewModel.statesDistricts.observe(viewLifecycleOwner) { states ->
                    val districts =
                        states.states.find { it.state == this@GeneralDetailFragment.binding?.state?.text.toString() }?.districts
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setSingleChoiceItems(
                        districts?.toTypedArray(),
                        0,
                        GeneralDetailCountryPicker(this, districts)
                    )
                    builder.show()
                }
                AppUtils.hideKeyboard(it)
            }


            binding.idProof.setOnClickListener {
                AppUtils.hideKeyboard(it)
                // Gallery-only pick with a free crop, compressed to about 256 KB and at most 320
                // by 320 pixels.
                ImagePicker.with(this)
                    .compress(256)
                    .maxResultSize(320, 320)
                    .crop()
                    .galleryOnly()
                    .start { resultCode, data ->
                        when(resultCode) {
                            Activity.RESULT_OK -> {
                                // With no path in the result, selectedFile is null, the field
                                // shows the text null and idProof is set to null.
                                val filePath = data?.getStringExtra("extra.file_path")
                                val selectedFile = filePath?.let { File(it) }

                                this@GeneralDetailFragment.binding?.idProof?.setText(selectedFile?.absoluteFile.toString())
                                // Stores the file contents as Base64 on the request shared through
                                // the activity view model.
                                viewModel.signUpRequest.idProof =
                                    selectedFile?.let { AppUtils.fileToBase64(it) }
                            }
                            ImagePicker.RESULT_ERROR -> {
                                Toast.makeText(
                                    componentContext,
                                    data?.getStringExtra("extra.error") ?: "Unknown Error!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            else -> {
                                // Any result code other than OK or RESULT_ERROR, such as a
                                // cancelled pick, ends here.
                                Toast.makeText(componentContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
            }

            binding.uploadPhoto.setOnClickListener {
                // Same flow as the ID proof, but the crop is forced to a square, the keyboard is
                // not hidden first, and the result fills profilePic.
                ImagePicker.with(this)
                    .compress(256)
                    .maxResultSize(320, 320)
                    .cropSquare()
                    .galleryOnly()
                    .start { resultCode, data ->
                        when(resultCode) {
                            Activity.RESULT_OK -> {
                                val filePath = data?.getStringExtra("extra.file_path")
                                val selectedFile = filePath?.let { File(it) }

                                this@GeneralDetailFragment.binding?.uploadPhoto?.setText(selectedFile?.absoluteFile.toString())
                                viewModel.signUpRequest.profilePic =
                                    selectedFile?.let { AppUtils.fileToBase64(it) }
                            }
                            ImagePicker.RESULT_ERROR -> {
                                Toast.makeText(
                                    componentContext,
                                    data?.getStringExtra("extra.error") ?: "Unknown Error!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            else -> {
                                Toast.makeText(componentContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
            }

            binding.next.setOnClickListener {
                // A new ClickHandler is built on each tap, with 0 and this fragment passed in.
                ClickHandler(0, this@GeneralDetailFragment).onClick(it)
            }
        }
    }
}
