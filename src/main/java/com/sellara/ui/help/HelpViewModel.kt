/*
 * Backs the help screen with two independent actions: loading the contact number and submitting
 * feedback. Each action launches its coroutine class in viewModelScope and hands it this view
 * model, so the work is cancelled when the view model is cleared. Results and errors sit in
 * separate fields, and only the number result is a plain MutableLiveData, which keeps its last
 * value for new observers.
 */
package com.sellara.ui.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.DataStoreManager
import app.datastore.SingleLiveEvent
import app.help.hilt.SubmitFeedbackCoroutine
import app.help.hilt.WhatsAppNumberCoroutine
import app.repository.AuthRepository
import app.repository.StudentRepository
import com.sellara.service.Result
import com.sellara.service.respose.WhatsAppNumberResponse
import kotlinx.coroutines.launch

class HelpViewModel(
    val repository: StudentRepository,
    val authRepository: AuthRepository,
    val dataStore: DataStoreManager
) : ViewModel() {

    val whatsAppNumberSuccess = MutableLiveData<Result<WhatsAppNumberResponse>>()
    val whatsAppNumberError = SingleLiveEvent<String>()

    val feedbackSuccess = SingleLiveEvent<Result<Any>>()
    val feedbackError = SingleLiveEvent<String>()

    fun loadWhatsAppNumber() {
        viewModelScope.launch { WhatsAppNumberCoroutine(this@HelpViewModel)() }
    }

    fun submitFeedback(feedback: String) {
        // Each call launches a new coroutine, with the feedback text captured at the moment of the
        // call.
        viewModelScope.launch { SubmitFeedbackCoroutine(this@HelpViewModel, feedback)() }
    }
}
