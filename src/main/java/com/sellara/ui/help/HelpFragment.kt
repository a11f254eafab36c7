/*
 * Runs the help screen: it fetches a support WhatsApp number for a banner and sends free-text
 * feedback. All observers are registered before statusView.load is handed the fetch. When the
 * number arrives, the status view is hidden, the number is shown and the chat button is wired.
 * Sending shows progress with a "sending" text, and either outcome hides the status view and shows
 * a dialog with the server's message or the error text.
 */
package com.sellara.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.datastore.AppUtils
import app.help.hilt.DismissDialogFirst
import app.help.hilt.DismissDialogSecond
import app.help.hilt.HelpFragmentBase
import app.ui.binding.BannerBinding
import app.ui.binding.FormBinding
import app.ui.dialog.BaseNavFragment
import com.sellara.R
import com.sellara.service.respose.BaseResponse

class HelpFragment : HelpFragmentBase(R.layout.fragment_help) {
    private val viewModel by viewModels<HelpViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val form = FormBinding.bind(view)
        val banner = BannerBinding.bind(view.findViewById(R.id.banner))

        viewModel.whatsAppNumberSuccess.observe(viewLifecycleOwner) {
            form.statusView.rootLayout.visibility = View.GONE
            // A missing number becomes an empty string, so the chat link then carries no digits.
            val number = it.data?.data?.whatsapp.orEmpty()
            banner.numberText.text = number
            // Opens a WhatsApp chat with the support number
            banner.chatButton.setOnClickListener {
                // Only digits go into the link, so "+91 98765 00000" becomes the path
                // 919876500000.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter(Char::isDigit))))
            }
        }
        viewModel.whatsAppNumberError.observe(viewLifecycleOwner) { form.statusView.showError(it) }

        form.submitButton.setOnClickListener {
            AppUtils.hideKeyboard(it)
            form.statusView.showProgress()
            form.statusView.statusText.visibility = View.VISIBLE
            form.statusView.statusText.text = getString(R.string.sending_feedback)
            viewModel.submitFeedback(form.inputField.text.toString())
        }
        viewModel.feedbackSuccess.observe(viewLifecycleOwner) {
            form.statusView.rootLayout.visibility = View.GONE
            // The input is cleared only on success, so feedback that failed stays in the field to
            // send again.
            form.inputField.text = null
            BaseNavFragment.showAlertDialog(this, null, (it.data as BaseResponse?)?.message, null, DismissDialogFirst.INSTANCE, null, null, false, 117, null)
        }
        viewModel.feedbackError.observe(viewLifecycleOwner) {
            form.statusView.rootLayout.visibility = View.GONE
            BaseNavFragment.showAlertDialog(this, null, it, null, DismissDialogSecond.INSTANCE, null, null, false, 117, null)
        }

        form.statusView.load { viewModel.loadWhatsAppNumber() }
    }
}
