/*
 * Walks the two sign-up screens of OnBoardActivity against the local server. First come the
 * general details, then the parent details, and sign-up ends on the OTP screen. The helpers type
 * into fields, click, read field errors, pick rows of single-choice dialogs and answer the image
 * picker with a real file. @Before opens sign-up and waits for the country list. The tests cover a
 * full sign-up checked against the stored student, the order of validation errors, and
 * twelve-digit numbers under +379. They also check that the academic level picker opens only once
 * after failed loads.
 */
package com.sellara

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.sellara.ui.signup.ParentDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SignUpTest : ServerTest() {
    private lateinit var activity: OnBoardActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    private fun text(id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    /**
     * Reads the error set on the EditText itself. Failing that, it reads the error on the
     * TextInputLayout two parents up, where a Material text field keeps it.
     */
    private fun error(id: Int): CharSequence? = activity.findViewById<EditText>(id).error
        ?: (activity.findViewById<View>(id).parent.parent as? com.google.android.material.textfield.TextInputLayout)?.error

    // Picks an entry of the single-choice dialog that the field opens
    private fun choose(id: Int, position: Int) {
        click(id)
        // The latest dialog is taken to be the field's AlertDialog list. performItemClick acts as
        // a tap on the row at that position.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list, position, position.toLong())
    }

    // Answers the image picker with a picture from the gallery
    private fun pickImage(id: Int) {
        click(id)
        val file = File(activity.cacheDir, "picked.png")
        // A real 640×480 PNG is written before answering, so the app has a decodable file when the
        // result comes back.
        file.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric records the picker intent instead of starting anything. The test checks that
        // it is a GET_CONTENT request and answers it with a file Uri, as a gallery would.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Before
    fun openGeneralDetails() {
        activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        click(R.id.signUp)
        // findViewById may give null until the general details screen is in place, hence the ?.
        // here.
        waitFor("the countries") { activity.findViewById<TextView>(R.id.ccText)?.text.toString() == "+91" }
        assertEquals(R.id.generalDetailFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun fillsBothScreensAndReachesOtp() {
        text(R.id.name, "Meera")
        text(R.id.phone, "9123456780")
        choose(R.id.state, 1)
        choose(R.id.district, 0)
        // State row 1 and district row 0 must be Kerala and Ernakulam, so this depends on the
        // order of the lists the screen offers.
        assertEquals("Kerala / Ernakulam", "${activity.findViewById<EditText>(R.id.state).text} / ${activity.findViewById<EditText>(R.id.district).text}")
        pickImage(R.id.idProof)
        pickImage(R.id.photo)
        // The photo field must show a name ending in .jpg even though a PNG was picked.
        assertTrue(activity.findViewById<EditText>(R.id.photo).text.endsWith(".jpg"))
        click(R.id.next)
        waitFor("the parent details") { host.navController.currentDestination?.id == R.id.parentDetailsFragment }

        // The parent screen reuses the ids name and phone, so these calls reach its fields once
        // navigation is done.
        text(R.id.name, "Ravi")
        text(R.id.phone, "9123400000")
        text(R.id.email, "ravi@example.com")
        click(R.id.level)
        // The levels come from the server. The wait is for the dialog's list to hold two entries
        // before the first is picked.
        waitFor("the academic levels") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.count == 2 }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        click(R.id.next)
        // Read before any waiting, so this checks the text shown while the sign-up request runs.
        assertEquals(activity.getString(R.string.creating_account), activity.findViewById<TextView>(R.id.statusText).text.toString())
        waitFor("the OTP screen") { host.navController.currentDestination?.id == R.id.verifyOTPFragment }

        val otpRef = host.navController.backStack.last().arguments!!.getInt("otpRef")
        // The !! fails the test if the reference passed to the OTP screen was never issued.
        server.otp(otpRef)!!
        // A fresh server numbers students from 1, so "1" is the account this test just created.
        val student = server.student("1")!!
        assertEquals("Meera/9123456780/+91/Kerala/Ernakulam/Ravi/9123400000/ravi@example.com/1",
            listOf("name", "mobile", "phone_code", "state", "district", "guardian", "guardian_mob", "email", "academic_level")
                .joinToString("/") { student.get(it).asString })
        // Only that both uploads were stored as non-empty strings is checked, not their contents.
        assertTrue(student.get("id_proof").asString.isNotEmpty() && student.get("profile_pic").asString.isNotEmpty())
    }

    @Test
    fun validatesInOrder() {
        // The pairs follow the order in which the screen validates. Each round clicks next and
        // expects the message of the first empty field. It then fills that field so the next round
        // reaches the following one.
        val steps = listOf(
            R.id.name to R.string.error_enter_name, R.id.phone to R.string.error_invalid_mobile_number,
            R.id.state to R.string.error_select_state, R.id.district to R.string.error_select_district,
            R.id.idProof to R.string.error_select_id, R.id.photo to R.string.error_select_avatar)
        for ((field, message) in steps) {
            click(R.id.next)
            assertEquals(activity.getString(message), error(field)?.toString())
            // The placeholder "filled" passes every one of these checks, the phone check included,
            // since the loop ends on the parent details screen.
            activity.findViewById<EditText>(field).setText("filled")
        }
        click(R.id.next)
        waitFor("the parent details") { host.navController.currentDestination?.id == R.id.parentDetailsFragment }

        text(R.id.name, "Ravi")
        text(R.id.phone, "9123400000")
        // isEmailValid rejects "ravi@example", as emailMustHaveAValidForm also shows, so next
        // stops on the email error.
        text(R.id.email, "ravi@example")
        click(R.id.next)
        assertEquals(activity.getString(R.string.error_invalid_email), error(R.id.email)?.toString())
    }

    @Test
    fun countriesWithoutAKnownLengthLeaveBothNumbersFree() {
        // Each screen has its own country picker and number field. +379 is picked on both, and
        // both twelve-digit numbers must stay as typed.
        pickCountry(activity.findViewById<View>(R.id.ccImage), "vatican")
        listOf(R.id.name, R.id.state, R.id.district, R.id.idProof, R.id.photo).forEach { text(it, "filled") }
        text(R.id.phone, "066981234567")
        assertEquals("066981234567", activity.findViewById<EditText>(R.id.phone).text.toString())
        click(R.id.next)
        waitFor("the parent details") { host.navController.currentDestination?.id == R.id.parentDetailsFragment }
        pickCountry(activity.findViewById<View>(R.id.ccImage), "vatican")
        text(R.id.phone, "066980000000")
        assertEquals("066980000000", activity.findViewById<EditText>(R.id.phone).text.toString())
    }

    @Test
    fun levelPickerOpensOnceAfterAFailedLoad() {
        // Placeholders fill the general details, so next leads on without any server call.
        listOf(R.id.name, R.id.phone, R.id.state, R.id.district, R.id.idProof, R.id.photo).forEach { text(it, "filled") }
        val port = server.port()
        // The server is down when the parent screen opens, so its first academic-level load fails.
        // A tap while still down must only fail again.
        server.stop()
        click(R.id.next)
        val fragment = { host.childFragmentManager.primaryNavigationFragment as? ParentDetailsFragment }
        waitFor("the parent details") { fragment()?.isResumed == true }
        val levelError = fragment()!!.viewModel.academicLevelErrorLive
        waitFor("the first load error") { levelError.value != null }
        val firstError = levelError.value
        click(R.id.level)
        // The !== compares identity, so a second error equal in content to the first still counts
        // as new.
        waitFor("the second load error") { levelError.value !== firstError }
        startServer(port)
        click(R.id.level)
        // Counts AlertDialogs with a list that are showing. After the restart, one tap must open
        // exactly one picker, not one for each earlier tap.
        val pickers = { ShadowDialog.getShownDialogs().count { it.isShowing && (it as? AlertDialog)?.listView != null } }
        waitFor("the academic levels") { pickers() > 0 }
        assertEquals(1, pickers())
    }

    @Test
    fun emailMustHaveAValidForm() {
        assertEquals(listOf(true, false, false, false),
            listOf("ravi@example.com", "ravi@example", "ravi example.com", "").map { app.datastore.AppUtils.isEmailValid(it) })
    }
}
