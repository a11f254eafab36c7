package com.sellara

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.core.edit
import app.datastore.DataStoreManager
import app.model.NetworkModule
import com.sellara.service.request.SignUpRequest
import com.sellara.service.request.VerifyOTPRequest
import com.sellara.stub.ApiServer
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// Each test gets the stand-in server from stubs/ on a free port, the app pointed at it, and no stored session
abstract class ServerTest {
    lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer(0, File("stubs/api-data.json"))
        System.setProperty(NetworkModule.BASE_URL, "http://localhost:${server.port()}/")
        runBlocking { DataStoreManager(RuntimeEnvironment.getApplication()).clear() }
    }

    val store get() = DataStoreManager(RuntimeEnvironment.getApplication())

    // A student registered on the server; returns the OTP reference that the sign-up issued
    fun register(phoneCode: String = "+91", mobile: String = "9876543210"): Int = runBlocking {
        val api = NetworkModule().let { it.provideApiService(it.provideOkHttpClient()) }
        api.signUp(SignUpRequest(name = "Asha", mobile = mobile, phoneCode = phoneCode, state = "Kerala",
            district = "Ernakulam", guardian = "Ravi", guardianMob = "9876500000", parentPhoneCode = "+91",
            email = "asha@example.com", academicLevel = "1")).body()!!.data!!.otpRef
    }

    // A registered student whose verified session is stored, as after signing in; returns the student id
    fun signedIn(): String = runBlocking {
        val api = NetworkModule().let { it.provideApiService(it.provideOkHttpClient()) }
        val ref = register()
        val verified = api.verifyOTP(VerifyOTPRequest(ref.toString(), server.otp(ref))).body()!!
        val studId = verified.data!!.studId!!
        store.dataStore.edit { it[store.tokenKey] = verified.token!!; it[store.studIdKey] = studId }
        studId
    }

    // Lays the list out and taps the item at the position (none if negative), or the view with that id in it
    fun RecyclerView.clickItem(position: Int, id: Int = View.NO_ID) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        if (position >= 0) findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()
    }

    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @After
    fun stopServer() {
        server.stop()
    }

    // Runs the main looper (and its clock, for animations) while background work (network, DataStore) finishes, until the condition holds
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }
}
