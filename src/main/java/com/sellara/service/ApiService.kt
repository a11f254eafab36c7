/*
 * Declares the server's HTTP endpoints for Retrofit. Each suspend function makes one request and
 * returns the raw Response, so callers must check success and the body themselves. Request bodies
 * are serialized to JSON from the request classes, and replies are parsed into the matching
 * response classes. Sign-in, sign-up, the OTP calls, countries, academic levels and
 * whatsapp-number take no token. Every other call sends a token header.
 */
package com.sellara.service

import com.sellara.service.request.ChapterRequest
import com.sellara.service.request.FeedbackRequest
import com.sellara.service.request.ResendOTPRequest
import com.sellara.service.request.SignInRequest
import com.sellara.service.request.SignUpRequest
import com.sellara.service.request.StudentIdRequest
import com.sellara.service.request.TopicRequest
import com.sellara.service.request.UpdateProfileRequest
import com.sellara.service.request.VerifyOTPRequest
import com.sellara.service.request.WatchedListRequest
import com.sellara.service.respose.AcademicLevelResponse
import com.sellara.service.respose.BaseResponse
import com.sellara.service.respose.ChapterResponse
import com.sellara.service.respose.CountryResponse
import com.sellara.service.respose.NewsResponse
import com.sellara.service.respose.ProfileResponse
import com.sellara.service.respose.SignInResponse
import com.sellara.service.respose.SignUpResponse
import com.sellara.service.respose.SubjectResponse
import com.sellara.service.respose.TopicResponse
import com.sellara.service.respose.VerifyOTPResponse
import com.sellara.service.respose.WhatsAppNumberResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    /**
     * Paths are relative and Retrofit joins them to the base URL. Retrofit rejects a base URL that
     * does not end in a slash.
     */
    @POST("sign-in")
    suspend fun signIn(@Body request: SignInRequest): Response<SignInResponse>

    @POST("sign-up")
    suspend fun signUp(@Body request: SignUpRequest): Response<SignUpResponse>

    @POST("resend-otp")
    suspend fun resendOTP(@Body request: ResendOTPRequest): Response<BaseResponse>

    @GET("academic-levels")
    suspend fun academicLevels(): Response<AcademicLevelResponse>

    @GET("countries")
    suspend fun country(): Response<CountryResponse>

    /**
     * The reply carries token and stud_id, the two values DataStoreManager has keys for.
     */
    @POST("verify-otp")
    suspend fun verifyOTP(@Body request: VerifyOTPRequest): Response<VerifyOTPResponse>

    @GET("whatsapp-number")
    suspend fun whatsAppNumber(): Response<WhatsAppNumberResponse>

    @POST("feedback")
    suspend fun addFeedback(@Header("token") token: String, @Body request: FeedbackRequest): Response<BaseResponse>

    @POST("watched")
    suspend fun watched(@Header("token") token: String, @Body request: WatchedListRequest): Response<BaseResponse>

    @POST("chapters")
    suspend fun chapter(@Header("token") token: String, @Body request: ChapterRequest): Response<ChapterResponse>

    /**
     * The profile is fetched with POST, with the student id in the JSON body rather than in the
     * URL.
     */
    @POST("profile")
    suspend fun getProfile(@Header("token") token: String, @Body request: StudentIdRequest): Response<ProfileResponse>

    @POST("topics")
    suspend fun topics(@Header("token") token: String, @Body request: TopicRequest): Response<TopicResponse>

    /**
     * recently-watched reuses TopicResponse, so its rows have the same fields as the topics list.
     */
    @POST("recently-watched")
    suspend fun recentlyWatched(@Header("token") token: String, @Body request: StudentIdRequest): Response<TopicResponse>

    @POST("news")
    suspend fun news(@Header("token") token: String, @Body request: StudentIdRequest): Response<NewsResponse>

    @POST("subjects")
    suspend fun subjects(@Header("token") token: String, @Body request: StudentIdRequest): Response<SubjectResponse>

    @POST("update-profile")
    suspend fun updateProfile(@Header("token") token: String, @Body request: UpdateProfileRequest): Response<BaseResponse>
}
