/*
 * Tests the OTP screen after a real sign-in against the local server. @Before registers the
 * default student and signs in with that number under the default +91. It keeps the otpRef the OTP
 * screen was opened with. The tests read the code the server issued through server.otp. They check
 * the stored session, the server's error alert and the resend countdown.
 */
package com.sellara

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyOtpTest : ServerTest() {
    private lateinit var activity: OnBoardActivity
    /**
     * Set in reachOtpScreen; the server numbers references from 1, so 0 is never one of them.
     */
    private var otpRef = 0

    // Signs in from the start screen up to the OTP screen
    @Before
    fun reachOtpScreen() {
        register()
        activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        waitFor("the countries") { activity.findViewById<TextView>(R.id.ccText).text.toString() == "+91" }
        activity.findViewById<EditText>(R.id.phone).setText("9876543210")
        activity.findViewById<View>(R.id.next).performClick()
        waitFor("the OTP screen") { host.navController.currentDestination?.id == R.id.verifyOTPFragment }
        otpRef = host.navController.backStack.last().arguments!!.getInt("otpRef")
    }

    @Test
    fun rightOtpStoresTheSessionAndOpensMain() {
        activity.findViewById<EditText>(R.id.otp).setText(server.otp(otpRef))
        activity.findViewById<View>(R.id.verify).performClick()
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity below can
        // still read it.
        waitFor("MainActivity") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        runBlocking {
            assertNotEquals(null, store.tokenFlow.first())
            // The stored student id must belong to the server's record for the mobile number used
            // to sign in.
            assertEquals(server.student(store.studIdFlow.first()!!)!!.get("mobile").asString, "9876543210")
        }
    }

    @Test
    fun wrongOtpShowsTheServerMessageAndResendMakesANewOne() {
        val first = server.otp(otpRef)
        // Picks a six-digit code other than the issued one, so the wrong guess can never match by
        // chance.
        activity.findViewById<EditText>(R.id.otp).setText(if (first == "111111") "222222" else "111111")
        activity.findViewById<View>(R.id.verify).performClick()
        waitFor("the alert") { dialogMessage() == "Invalid OTP" }
        // A failed verification must leave no token in the store.
        runBlocking { assertNull(store.tokenFlow.first()) }

        val resend = activity.findViewById<TextView>(R.id.resend)
        assertTrue(resend.text.startsWith("Resend OTP in: ") && !resend.isEnabled)
        // Runs 61 seconds of simulated looper time. That must be enough for the countdown to end
        // and the label to change to resend_otp.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(activity.getString(R.string.resend_otp), resend.text.toString())
        resend.performClick()
        // Resend keeps the same reference while the server draws a new code, so the wait ends once
        // that code changes.
        waitFor("a new OTP") { server.otp(otpRef) != first }
        // After a resend the button must be disabled again for a new countdown.
        assertEquals(false, resend.isEnabled)
    }
}
