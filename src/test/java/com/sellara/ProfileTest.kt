/*
 * Opens the profile tab against the test server and checks it. It covers the loaded fields, an
 * update after picking a guardian country, state and district, and the order in which the form
 * reports errors.
 */
package com.sellara

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest : ServerTest() {
    private lateinit var activity: MainActivity
    private lateinit var studId: String

    private fun field(id: Int) = activity.findViewById<EditText>(id)
    /**
     * Reads an error set on the field itself, or else on the TextInputLayout two levels up, since
     * ClickListener sets errors in both places.
     */
    private fun error(id: Int): String? = (field(id).error ?: (field(id).parent.parent as? TextInputLayout)?.error)?.toString()

    @Before
    fun openProfile() {
        studId = signedIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.profileFragment).performClick()
        // The guardian name appearing shows the profile has loaded.
        waitFor("the profile") { activity.findViewById<EditText>(R.id.guardian)?.text.toString() == "Ravi" }
    }

    @Test
    fun editsAndUpdatesTheProfile() {
        assertEquals("Asha 9876543210 +91 Kerala Ernakulam 9876500000 +91 asha@example.com",
            listOf(R.id.name, R.id.phone, R.id.ccText, R.id.state, R.id.district, R.id.guardianPhone, R.id.guardianCcText, R.id.email)
                .joinToString(" ") { activity.findViewById<TextView>(it).text })
        assertEquals("Selected academic level: 10", activity.findViewById<TextView>(R.id.level).text.toString())

        // After searching "arab", the guardian code reads +971.
        pickCountry(activity.findViewById<View>(R.id.guardianCcImage), "arab")
        assertEquals("+971", activity.findViewById<TextView>(R.id.guardianCcText).text.toString())
        field(R.id.guardianPhone).setText("501234567")

        field(R.id.name).setText("Asha K")
        field(R.id.state).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 3, 3) }
        field(R.id.district).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        activity.findViewById<View>(R.id.update).performClick()
        waitFor("the server's answer") { dialogMessage() == "Profile updated successfully" }
        val student = server.student(studId)!!
        // The server keeps the new guardian code and the nine-digit number.
        assertEquals("Asha K Tamil Nadu Coimbatore +971 501234567", listOf("name", "state", "district", "parent_phone_code", "guardian_mob").joinToString(" ") { student.get(it).asString })
    }

    @Test
    fun validatesInOrder() {
        val steps = listOf(
            Triple(R.id.name, R.string.error_enter_name, "Asha"), Triple(R.id.state, R.string.error_select_state, "Kerala"),
            Triple(R.id.district, R.string.error_select_district, "Ernakulam"), Triple(R.id.guardian, R.string.error_enter_parent_name, "Ravi"),
            Triple(R.id.guardianPhone, R.string.error_invalid_mobile_number, "9876500000"), Triple(R.id.email, R.string.error_email_id, "asha@"))
        // All six fields start empty, so each click must report only the next field in the list.
        steps.forEach { (id, _, _) -> field(id).setText("") }
        for ((id, message, value) in steps) {
            activity.findViewById<View>(R.id.update).performClick()
            assertEquals(activity.getString(message), error(id))
            // Filling the failing field lets the next click move on to the following check.
            field(id).setText(value)
        }
        activity.findViewById<View>(R.id.update).performClick()
        // "asha@" is not empty, so the last click fails the format check instead.
        assertEquals(activity.getString(R.string.error_invalid_email), error(R.id.email))
        assertEquals("Asha", server.student(studId)!!.get("name").asString)
    }
}
