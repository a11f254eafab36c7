/*
 * Drives the sign-in screen of OnBoardActivity against the local server that ServerTest starts
 * fresh for each test. The screen starts with an empty session store. @Before builds the activity
 * and waits for the country list to load. Each test then works the real views and reads the
 * NavHostFragment's controller for the current screen. It checks the server side through
 * server.otp.
 */
package com.sellara

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CountryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest : ServerTest() {
    private lateinit var activity: OnBoardActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    @Before
    fun openSignIn() {
        activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        // The wait treats +91 in the code field as the sign that the countries have arrived from
        // the server, so every test starts with a populated picker.
        waitFor("the countries") { activity.findViewById<TextView>(R.id.ccText).text.toString() == "+91" }
    }

    @Test
    fun signsInWithCountryPickedThroughSearch() {
        // The student is registered under +44. The server matches code and number together, so
        // sign-in succeeds only if the picked code, not the default +91, is sent.
        register(phoneCode = "+44", mobile = "7700900123")
        activity.findViewById<View>(R.id.ccImage).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        picker.findViewById<EditText>(R.id.search).setText("king")
        // The search "king" must leave exactly one row, and that row must be United Kingdom,
        // before it is tapped.
        waitFor("the search to leave one country") { list.adapter!!.itemCount == 1 }
        assertEquals("United Kingdom", (list.adapter as CountryAdapter).shownItems[0].name)
        list.clickItem(0)
        assertEquals("+44", activity.findViewById<TextView>(R.id.ccText).text.toString())

        activity.findViewById<EditText>(R.id.phone).setText("7700900123")
        activity.findViewById<View>(R.id.next).performClick()
        // The status text is read right after the click, before waitFor runs the looper, so this
        // checks what the screen shows while the request is still in flight.
        assertEquals(activity.getString(R.string.signing_in), activity.findViewById<TextView>(R.id.statusText).text.toString())
        waitFor("the OTP screen") { host.navController.currentDestination?.id == R.id.verifyOTPFragment }
        // The OTP screen is the last entry on the back stack. Its otpRef argument must be a
        // reference the server issued, or server.otp gives null.
        val otpRef = host.navController.backStack.last().arguments!!.getInt("otpRef")
        assertNotNull(server.otp(otpRef))
    }

    @Test
    fun countryWithoutAKnownLengthLeavesTheNumberFree() {
        pickCountry(activity.findViewById<View>(R.id.ccImage), "vatican")
        activity.findViewById<EditText>(R.id.phone).setText("066981234567")
        // Twelve digits under +379 must stay exactly as typed, neither cut nor reformatted by the
        // field.
        assertEquals("+379 066981234567", "${activity.findViewById<TextView>(R.id.ccText).text} ${activity.findViewById<EditText>(R.id.phone).text}")
    }

    @Test
    fun emptyNumberShowsTheFieldError() {
        // No number is typed, so the field error appears without a request. That is why the
        // destination check needs no wait.
        activity.findViewById<View>(R.id.next).performClick()
        assertEquals(activity.getString(R.string.error_invalid_mobile_number), activity.findViewById<EditText>(R.id.phone).error)
        assertEquals(R.id.signInFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun unknownNumberShowsTheServerMessage() {
        // This number was never registered, so sign-in answers 404 with this message, and the
        // screen must show it in an alert.
        activity.findViewById<EditText>(R.id.phone).setText("9000000000")
        activity.findViewById<View>(R.id.next).performClick()
        waitFor("the alert") { dialogMessage() == "No student is registered with this number" }
    }

    @Test
    fun failedCountryLoadRetriesFromTheStatusView() {
        val port = server.port()
        // The server is stopped before this test builds its own activity, so its country load
        // fails. It is restarted on the same port so the base URL set by startServer still points
        // at it.
        server.stop()
        val activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        val retry = activity.findViewById<View>(R.id.statusRetry)
        waitFor("the load error") { retry.isShown }
        startServer(port)
        retry.performClick()
        waitFor("the countries") { activity.findViewById<TextView>(R.id.ccText).text.toString() == "+91" }
        // Once the retry succeeds, the whole status layout must be gone, not just the retry
        // button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.statusIndicatorLayout).visibility)
    }
}
