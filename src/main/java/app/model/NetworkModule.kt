/*
 * Builds the Retrofit ApiService on an OkHttp client, parsing request and response bodies with
 * Gson. The base URL comes from the api.base.url system property if it is set, otherwise from the
 * bundled api.properties file, and it is read each time provideApiService runs.
 */
package app.model

import com.sellara.service.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Properties

class NetworkModule {
    /**
     * Default builder settings: no interceptors, timeouts or other options are changed.
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    fun provideApiService(client: OkHttpClient): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    // The server's address is a setting: the api.base.url system property, else api.properties
    private fun baseUrl(): String = System.getProperty(BASE_URL) ?: Properties().apply {
        // If the resource is missing, !! throws a NullPointerException. use closes the stream once
        // load has read it.
        NetworkModule::class.java.getResourceAsStream("/api.properties")!!.use { load(it) }
    }.getProperty(BASE_URL)

    companion object {
        const val BASE_URL = "api.base.url"
    }
}
