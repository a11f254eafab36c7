/*
 * Fetches the country data and stores each result in the profile view model, suspending until the
 * repository flow completes.
 */
package app.profile.hilt

import com.sellara.service.Result.Status
import com.sellara.ui.profile.ProfileViewModel
import kotlinx.coroutines.flow.collect

class ProfileCountryCoroutine(private val viewModel: ProfileViewModel)  {
    suspend operator fun invoke() {
        viewModel.authRepository.fetchCountry().collect {
            // Null emissions are skipped; only SUCCESS and ERROR change state, and any other
            // status leaves it as it is.
            it?.let { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        viewModel.countryResult.value = result
                    }
                    Status.ERROR -> {
                        viewModel.countryMessage.value = result.message
                    }
                    else -> {}
                }
            }
        }
    }
}
