/*
 * Emits a loading result, then the WhatsApp number lookup result, into the collector passed to
 * invoke.
 */
package app.repository

import com.sellara.service.Result
import com.sellara.service.respose.WhatsAppNumberResponse
import kotlinx.coroutines.flow.FlowCollector

class LoadWhatsAppNumberCoroutine(private val repository: AuthRepository) {
  suspend operator fun invoke(flowCollector: FlowCollector<Result<WhatsAppNumberResponse>>) = with(flowCollector) {
    emit(Result.loading())
    // This call takes no token or request, unlike the student repository calls.
    emit(Result.getResponse { repository.apiService.whatsAppNumber() })
  }
}
