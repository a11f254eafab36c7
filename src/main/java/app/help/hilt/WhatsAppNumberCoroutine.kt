/*
 * Loads the WhatsApp number through LoadWhatsAppNumberCoroutine, with that producer running on
 * Dispatchers.IO, and publishes the outcome to HelpViewModel. A successful Result goes to
 * whatsAppNumberSuccess, and an error's message goes to whatsAppNumberError.
 */
package app.help.hilt

import app.repository.LoadWhatsAppNumberCoroutine
import com.sellara.service.Result
import com.sellara.ui.help.HelpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.sellara.service.respose.WhatsAppNumberResponse

internal class WhatsAppNumberCoroutine(
    private val viewModel: HelpViewModel
) {
    suspend operator fun invoke() {
        flow<Result<WhatsAppNumberResponse>> {
            // The loader emits straight into this flow's collector.
            LoadWhatsAppNumberCoroutine(viewModel.authRepository)(this)
        }.flowOn(Dispatchers.IO)
            .collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        viewModel.whatsAppNumberSuccess.setValue(result)
                    }

                    // On error only the message string is published; any other status lands in the
                    // empty branch and changes nothing.
                    Result.Status.ERROR -> {
                        viewModel.whatsAppNumberError.setValue(result.message)
                    }

                    else -> {}
                }
            }
    }
}
