/*
 * Holds the profile screen's state: live results and one-shot messages for loading the profile,
 * loading countries and sending an update, plus the request being filled. loadProfile and
 * loadCountries hand this view model to the coroutine classes, which feed those holders.
 * combinedResult merges the two loads so a single observer can handle them.
 */
package com.sellara.ui.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.datastore.CombineObserver
import app.datastore.DataStoreManager
import app.datastore.SingleLiveEvent
import app.profile.hilt.ProfileCountryCoroutine
import app.profile.hilt.ProfileLoadCoroutine
import app.repository.AuthRepository
import app.repository.StudentRepository
import com.google.gson.Gson
import com.sellara.model.StateDistrict
import com.sellara.service.Result
import com.sellara.service.request.UpdateProfileRequest
import com.sellara.service.respose.BaseResponse
import com.sellara.service.respose.CountryResponse
import com.sellara.service.respose.ProfileResponse

class ProfileViewModel(
    val studentRepository: StudentRepository,
    val authRepository: AuthRepository,
    val dataStoreManager: DataStoreManager,
    application: Application,
    gson: Gson
) : AndroidViewModel(application) {

    val _profileResult = MutableLiveData<Result<ProfileResponse>>()
    val _profileMessage = SingleLiveEvent<String>()

    val countryResult = MutableLiveData<Result<CountryResponse>>()
    val countryMessage = SingleLiveEvent<String>()

    val _updateResult = SingleLiveEvent<Result<BaseResponse>>()
    val _updateMessage = SingleLiveEvent<String>()

    // What the profile screen observes: the load messages and the update's result
    val profileMessageData: LiveData<String> = _profileMessage
    /**
     * Only the messages and the update result have read-only views; the load results and
     * combinedResult are used directly.
     */
    val countryMessageData: LiveData<String> = countryMessage
    val updateResultData: LiveData<Result<BaseResponse>> = _updateResult

    // Filled from the form and sent by the update
    val updateRequest = UpdateProfileRequest()

    /**
     * The asset is read and parsed when the view model is built, on the thread that creates it.
     */
    val stateDistricts: LiveData<StateDistrict> = MutableLiveData(StateDistrict.read(application, gson))

    // The countries and the profile as one pair, renewed whenever either arrives
    val combinedResult = MediatorLiveData<Any?>().apply {
        // The lambda pairs country first and profile second. CombinedObserver casts to that same
        // order, so both must change together.
        val observer = CombineObserver<Any?>(countryResult, this, { country: Any?, profile: Any? -> Pair(country, profile) }, _profileResult)
        addSource(countryResult, observer)
        addSource(_profileResult, observer)
    }

    suspend fun loadProfile() = ProfileLoadCoroutine(this)()

    suspend fun loadCountries() = ProfileCountryCoroutine(this)()
}
