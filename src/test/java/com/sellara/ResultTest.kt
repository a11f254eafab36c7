/*
 * Checks Result.getResponse against Retrofit responses built in memory and one thrown IOException,
 * with no server or Android involved. The helper result runs getResponse under runBlocking, so
 * each test can read status, data and message synchronously.
 */
package com.sellara

import com.sellara.service.Result
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import java.io.IOException

// How a response becomes a Result: the screens show its message, HomeFragment splits a 401's at ':'
class ResultTest {
    private val json = MediaType.get("application/json")

    /**
     * The lambda is handed on unevaluated, so a response that throws is raised inside getResponse,
     * where its own handling can catch it.
     */
    private fun <T> result(response: () -> Response<T>) = runBlocking { Result.getResponse { response() } }

    @Test
    fun successCarriesTheBody() {
        val result = result { Response.success("body") }
        assertEquals(Result.Status.SUCCESS to "body", result.status to result.data)
    }

    @Test
    fun errorsCarryTheServersMessageOrTheStatus() {
        assertEquals("Invalid OTP", result<String> { Response.error(400, ResponseBody.create(json, "{\"message\":\"Invalid OTP\"}")) }.message)
        val noBody = result<String> { Response.error(502, ResponseBody.create(null, "")) }
        assertEquals(Result.Status.ERROR, noBody.status)
        // Only the first nine characters are compared, so the test holds whatever getResponse adds
        // after "Error 502".
        assertEquals("Error 502", noBody.message!!.substring(0, 9))
    }

    @Test
    fun unauthorisedGivesTheReasonAfterAColon() {
        val message = result<String> { Response.error(401, ResponseBody.create(json, "{\"message\":\"Session expired\"}")) }.message!!
        assertEquals(true, message.contains("Unauthorized"))
        // split(":")[1] is the text between the first and second colon, so this passes only if the
        // part before the reason has no colon and the reason has none either.
        assertEquals("Session expired", message.split(":")[1])
    }

    @Test
    fun noConnectionIsAnError() {
        // The test expects ERROR with the exception's own text, so getResponse must catch the
        // IOException rather than let it escape runBlocking.
        val result = result<String> { throw IOException("Failed to connect to localhost") }
        assertEquals(Result.Status.ERROR to "Failed to connect to localhost", result.status to result.message)
    }
}
