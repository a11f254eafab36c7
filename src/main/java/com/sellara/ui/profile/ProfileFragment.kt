/*
 * Builds the profile screen: it binds the layout, shows a status indicator while countries and the
 * profile load, and reacts to results through observers on a view model scoped to the host
 * activity. Both loads are launched in the view model's scope. State and district fields open
 * single-choice dialogs filled from stateDistricts. The district list depends on the text
 * currently in the state field. The binding is cleared when the view is destroyed, so every access
 * uses safe calls.
 */
package com.sellara.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.core.databinding.ProfileBinding
import app.profile.hilt.CountryCodeSelectListener
import app.profile.hilt.CountryNameSelectListener
import app.profile.hilt.DismissDialogFourth
import app.profile.hilt.ProfileFragmentBase
import app.datastore.AppUtils
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.sellara.R
import com.sellara.model.StateDistrict
import kotlinx.coroutines.launch
import app.ui.dialog.BaseNavFragment

class ProfileFragment : ProfileFragmentBase(R.layout.fragment_profile) {
    @JvmField
    var binding: ProfileBinding? = null
    /**
     * Scoped to the activity, so this fragment's view can be recreated without losing loaded data.
     */
    val viewModel by activityViewModels<ProfileViewModel>()

    lateinit var imageLoader: ImageLoader

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ProfileBinding.bind(view)

        // Image loader able to decode SVG images
        val loader = ImageLoader.Builder(this.requireContext())
        val componentBuilder = ComponentRegistry.Builder()
        componentBuilder.add(SvgDecoder(this.requireContext()))
        loader.componentRegistry(componentBuilder.build())
        // imageLoader is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        imageLoader = loader.build()

        // The indicator stays visible until a result observer hides it.
        binding?.statusIndicator?.rootLayout?.isVisible = true
        binding?.statusIndicator?.statusText?.text = getString(R.string.fetching_profile)
        viewModel.combinedResult.observe(viewLifecycleOwner, CombinedObserver(this))
        // The number selects the source each observer handles: 0 for profile messages, 1 for
        // country messages and 2 for update messages.
        viewModel.profileMessageData.observe(viewLifecycleOwner, ProfileFragmentMessageObserver(0, this))
        viewModel.countryMessageData.observe(viewLifecycleOwner, ProfileFragmentMessageObserver(1, this))

        // These run in viewModelScope, so they keep going across view recreation, and the two
        // loads have no fixed order.
        viewModel.viewModelScope.launch { viewModel.loadCountries() }
        viewModel.viewModelScope.launch { viewModel.loadProfile() }
        // Retry uses ClickListener with 1, while the update button uses 0.
        binding?.statusIndicator?.retryButton?.setOnClickListener(ClickListener(1, this))

        viewModel.updateResultData.observe(viewLifecycleOwner, {
            // The indicator is hidden before the update's message is shown in an alert.
            binding?.statusIndicator?.rootLayout?.isVisible = false
            BaseNavFragment.showAlertDialog(this, null, it.data?.message, null, DismissDialogFourth.INSTANCE, null, null, false, 117, null)
        })

        viewModel._updateMessage.observe(viewLifecycleOwner, ProfileFragmentMessageObserver(2, this))
        binding?.stateField?.setOnClickListener { v ->
            viewModel.stateDistricts.observe(viewLifecycleOwner) {
                // Both dialogs preselect item 0, whatever the field currently shows.
                val selectedIndex = defaultIndex
                val states : MutableList<String> = ArrayList()
                for (state in it.states) states.add(state.state)
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setSingleChoiceItems(states.toTypedArray(), selectedIndex,
                    CountryNameSelectListener(this, states))
                alertDialog.show()
            }
            AppUtils.hideKeyboard(v)
        }

        binding?.districtField?.setOnClickListener { v ->
            viewModel.stateDistricts.observe(viewLifecycleOwner) {
                val selectedIndex = defaultIndex
                var districtObj: StateDistrict.State? = null
                for (state in it.states) {
                    // This is an exact text match. If no state matches, districts stays null and
                    // the dialog gets a null item array.
                    if(state.state == binding?.stateField?.text.toString()) {
                        districtObj = state
                        break
                    }
                }
                val districts = districtObj?.districts
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setSingleChoiceItems(districts?.toTypedArray(), selectedIndex,
                    CountryCodeSelectListener(this, districts))
                alertDialog.show()
            }
            AppUtils.hideKeyboard(v)
        }

        binding?.update?.setOnClickListener(ClickListener(0, this))
    }

    companion object {
        /**
         * This is the initially checked position for the state and district dialogs.
         */
        const val defaultIndex = 0
    }
}
