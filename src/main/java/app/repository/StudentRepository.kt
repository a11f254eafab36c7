package com.sellara.repository

import com.sellara.service.ApiService
import com.sellara.service.Result
import com.sellara.service.request.StudentIdRequest
import com.sellara.service.request.TopicRequest
import kotlinx.coroutines.flow.flow

class StudentRepository(private val apiService: ApiService) {

    fun getProfile(
        token: String,
        studentIdRequest: StudentIdRequest
    ) = flow {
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
