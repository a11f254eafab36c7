/*
 * Carries a call's outcome as a status, optional data and optional message. getResponse runs a
 * Retrofit request and maps it to SUCCESS or ERROR, and loading gives a LOADING value with
 * neither.
 */
package com.sellara.service

import com.google.gson.Gson
import com.sellara.service.respose.BaseResponse
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

data class Result<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> loading(): Result<T> = Result(Status.LOADING, null, null)

        // Turns a response into SUCCESS with its body, or ERROR with the server's message.
        suspend fun <T> getResponse(request: suspend () -> Response<T>): Result<T> = try {
            val response = request()
            if (response.isSuccessful) {
                Result(Status.SUCCESS, response.body(), null)
            } else {
                // An error body that can't be parsed, or has no message, falls back to the status
                // line. trim drops the trailing space when the status message is empty, giving for
                // example "Error 500".
                val reason = try {
                    Gson().fromJson(response.errorBody()?.string(), BaseResponse::class.java)?.message
                } catch (e: Exception) {
                    null
                } ?: "Error ${response.code()} ${response.message()}".trim()
                val message = if (response.code() == 401) "Unauthorized:$reason" else reason
                Result(Status.ERROR, null, message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result(Status.ERROR, null, e.message ?: e.toString())
        }
    }
}
