/*
 * Wraps student API calls from ApiService in cold flows: most methods emit Result.loading() and
 * then whatever Result.getResponse builds from a single call. No request is made until a flow is
 * collected, and each new collection of those flows makes its call again. updateProfile instead
 * hands its flow to UpdateProfileCoroutine.
 */
package app.repository

import com.sellara.service.ApiService
import com.sellara.service.Result
import com.sellara.service.request.StudentIdRequest
import com.sellara.service.request.TopicRequest
import kotlinx.coroutines.flow.flow
import com.sellara.service.request.UpdateProfileRequest
import app.datastore.DataStoreManager

class StudentRepository(val apiService: ApiService, dataStoreManager: DataStoreManager) {

    fun getProfile(
        token: String,
        studentIdRequest: StudentIdRequest
    ) = flow {
        // Emitted before the request starts, so a collector sees the loading state first; the same
        // two-step pattern repeats in the other read methods below.
        emit(Result.loading())
        emit(Result.getResponse {
            apiService.getProfile(token, studentIdRequest)
        })
    }


    fun getTopics(
        token: String,
        topicRequest: TopicRequest
    ) = flow {
        emit(Result.loading())
        emit(Result.getResponse {
            apiService.topics(token, topicRequest)
        })
    }


    fun getWatchedList(
        token: String,
        studentIdRequest: StudentIdRequest
    ) = flow {
        emit(Result.loading())
        emit(Result.getResponse {
            apiService.recentlyWatched(token, studentIdRequest)
        })
    }

    fun news(
        token: String,
        studentIdRequest: StudentIdRequest
    ) = flow {
        emit(Result.loading())
        emit(Result.getResponse {
            apiService.news(token, studentIdRequest)
        })
    }

    fun updateProfile(
        token: String,
        request: UpdateProfileRequest
    ) = flow {
        // Calls UpdateProfileCoroutine through its invoke operator with this flow's collector, so
        // that object, not this method, decides what gets emitted.
        UpdateProfileCoroutine(this@StudentRepository, token, request)(this)
    }

    fun subjects(
        token: String,
        studentIdRequest: StudentIdRequest
    ) = flow {
        emit(Result.loading())
        emit(Result.getResponse {
            apiService.subjects(token, studentIdRequest)
        })
    }

}
