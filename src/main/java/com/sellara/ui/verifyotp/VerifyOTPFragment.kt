/*
 * Runs the OTP entry screen for the request named by the otpRef argument. Verify sends the typed
 * code. Resend asks for a new code and restarts a 60-second countdown with one-second ticks. A
 * successful verify opens MainActivity and finishes this activity, while any message hides the
 * progress and shows a dialog.
 */
package com.sellara.ui.verifyotp

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.datastore.AppUtils
import app.ui.binding.OtpBinding
import app.ui.dialog.BaseNavFragment
import app.verifyotp.action.DismissDialogListener
import app.verifyotp.action.HiltVerifyOTPFragment
import app.verifyotp.action.ResendOtpTimer
import com.sellara.MainActivity
import com.sellara.R

class VerifyOTPFragment : HiltVerifyOTPFragment(R.layout.fragment_verify_otp) {
    @JvmField
    var binding: OtpBinding? = null
    private val viewModel by viewModels<VerifyOTViewModel>()
    private var timer: ResendOtpTimer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        // The timer is cancelled first so it stops ticking once the view is gone. With binding
        // null, the ?. calls in startTimer do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt yields 0 when the argument is absent.
        val otpRef = requireArguments().getInt("otpRef")
        val binding = OtpBinding.bind(view)
        this.binding = binding
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        binding.verifyButton.setOnClickListener {
            AppUtils.hideKeyboard(it)
            binding.statusView.rootLayout.isVisible = true
            binding.statusView.statusText.text = getString(R.string.verifying_otp)
            // An empty, non-numeric or out-of-range code is passed as null.
            viewModel.verify(otpRef, binding.otpView.text?.toString()?.toIntOrNull())
        }
        // Enabled once the countdown has run out
        binding.resendText.setOnClickListener {
            viewModel.resend(otpRef)
            startTimer()
        }

        viewModel.verifyResultMutable.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            // Finishing the host activity means Back from MainActivity does not return to this
            // screen.
            requireActivity().finish()
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.messageMutable.observe(viewLifecycleOwner) {
            binding.statusView.rootLayout.isVisible = false
            BaseNavFragment.showAlertDialog(this, null, it, null, DismissDialogListener.INSTANCE as Function2<DialogInterface, Int, Unit>, null, null, false, 117, null)
        }
        startTimer()
    }

    private fun startTimer() {
        binding?.resendText?.isEnabled = false
        timer = ResendOtpTimer(this, 60_000, 1_000).also { it.start() }
    }
}
