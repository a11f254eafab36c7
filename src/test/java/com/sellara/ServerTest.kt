package com.sellara

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.datastore.DataStoreManager
import app.model.NetworkModule
import com.sellara.service.request.SignUpRequest
import com.sellara.service.request.VerifyOTPRequest
import com.sellara.stub.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

// Each test gets the stand-in server from stubs/ on a free port, the app pointed at it, and no stored session
abstract class ServerTest {
    lateinit var server: ApiServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; server.port() reports the one picked.
        startServer(0)
        // No session before any test; tests that need one call signedIn().
        runBlocking { DataStoreManager(RuntimeEnvironment.getApplication()).clear() }
    }

    fun startServer(port: Int) {
        server = ApiServer(port, File("stubs/api-data.json"))
        // The app's network module reads its base URL from this property; the trailing slash keeps
        // route paths under the root.
        System.setProperty(NetworkModule.BASE_URL, "http://localhost:${server.port()}/")
    }

    /**
     * A new DataStoreManager on each use, over the same application.
     */
    val store get() = DataStoreManager(RuntimeEnvironment.getApplication())

    private fun api() = NetworkModule().let { it.provideApiService(it.provideOkHttpClient()) }

    // A student registered on the server; returns the OTP reference that the sign-up issued
    fun register(phoneCode: String = "+91", mobile: String = "9876543210"): Int = runBlocking {
        // academicLevel "1" must be an ac_id in the data file, or the server answers 400 and the
        // body is null.
        api().signUp(SignUpRequest(name = "Asha", mobile = mobile, phoneCode = phoneCode, state = "Kerala",
            district = "Ernakulam", guardian = "Ravi", guardianMob = "9876500000", parentPhoneCode = "+91",
            email = "asha@example.com", academicLevel = "1")).body()!!.data!!.otpRef
    }

    // A registered student whose verified session is stored, as after signing in; returns the student id
    fun signedIn(): String = runBlocking {
        val ref = register()
        // The code comes straight from the server, since no SMS is sent.
        val verified = api().verifyOTP(VerifyOTPRequest(ref.toString(), server.otp(ref))).body()!!
        val studId = verified.data!!.studId!!
        // Stores the same two keys the app keeps after a verified OTP.
        store.dataStore.edit { it[store.tokenKey] = verified.token!!; it[store.studIdKey] = studId }
        studId
    }

    // Lays the list's whole window out at a phone's size, so that its items have views where the screen places them
    fun RecyclerView.layOut() = apply {
        // Measures exactly at 1080x1920 so items get real bounds and getGlobalVisibleRect can find
        // them.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rootView.layout(0, 0, 1080, 1920)
    }

    // Taps the item at the position, or the view with that id in it, where the window shows it
    fun RecyclerView.clickItem(position: Int, id: Int = View.NO_ID) {
        // Fails here if the position was not laid out.
        val view = layOut().findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }
        val shown = Rect()
        // An item off screen or hidden has no visible rect.
        assertTrue("item $position is not on the screen", view.getGlobalVisibleRect(shown))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sent to the root at the view's centre, so the hit test goes through the real view
            // tree; equal down and up times make it a tap, not a long press.
            rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        // Runs the click handlers the touch posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Opens the country picker from the flag and picks the one country that the search leaves
    fun pickCountry(flag: View, search: String) {
        flag.performClick()
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        picker.findViewById<EditText>(R.id.search).setText(search)
        // The search must leave exactly one country, or this times out.
        waitFor("the search") { list.adapter!!.itemCount == 1 }
        list.clickItem(0)
    }

    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @After
    fun stopServer() {
        server.stop()
    }

    // Runs the main looper (and its clock, for animations) while background work (network, DataStore) finishes, until the condition holds
    fun waitFor(what: String, condition: () -> Boolean) {
        // A 10-second wall-clock deadline.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Advances the looper clock 10 ms per pass, so delayed posts and animations run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            // Gives background threads real time to progress.
            Thread.sleep(20)
        }
        // Checks once more after the deadline so the failure names what was awaited.
        assertTrue("timed out waiting for $what", condition())
    }
}
