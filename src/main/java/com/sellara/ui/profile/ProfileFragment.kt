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
import com.sellara.service.respose.BaseResponse
import kotlinx.coroutines.launch

class ProfileFragment : ProfileFragmentBase(R.layout.fragment_profile) {
    private var binding: ProfileBinding? = null
    private val viewModel by activityViewModels<ProfileViewModel>()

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
        imageLoader = loader.build()

        binding?.statusIndicator?.rootLayout?.isVisible = true
        binding?.statusIndicator?.statusText?.text = getString(R.string.fetching_profile)
        viewModel.combinedResult.observe(viewLifecycleOwner, CombinedObserver(this))
        viewModel.profileResultData.observe(viewLifecycleOwner, IndexObserver(0, this))
        viewModel.countryResultData.observe(viewLifecycleOwner, IndexObserver(1, this))

        viewModel.viewModelScope.launch { viewModel.loadCountries() }
        viewModel.viewModelScope.launch { viewModel.loadProfile() }
        binding?.statusIndicator?.retryButton?.setOnClickListener(ClickListener(1, this))

        viewModel.updateResultData.observe(viewLifecycleOwner, {
            binding?.statusIndicator?.rootLayout?.isVisible = false
            showAlertDialog(message = (it.data as BaseResponse?)?.message, positiveBtnListener = DismissDialogFourth)
        })

        viewModel.updateRequest.observe(viewLifecycleOwner, IndexObserver(2, this))
        binding?.state?.setOnClickListener { v ->
            viewModel.stateDistricts.observe(viewLifecycleOwner) {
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

        binding?.district?.setOnClickListener { v ->
            viewModel.stateDistricts.observe(viewLifecycleOwner) {
                val selectedIndex = defaultIndex
                var districtObj: StateDistrict.State? = null
                for (state in it.states) {
                    if(state.state == binding?.state?.text.toString()) {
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
        const val defaultIndex = 0
    }
}
