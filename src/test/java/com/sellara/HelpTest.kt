/*
 * Checks the help tab end to end against the test server. It covers the shown WhatsApp number, the
 * chat intent built from its digits, and feedback reaching the server with the signed-in student's
 * id.
 */
package com.sellara

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpTest : ServerTest() {

    @Test
    fun showsTheWhatsAppNumberAndSendsFeedback() {
        val studId = signedIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.helpFragment).performClick()
        waitFor("the WhatsApp number") { activity.findViewById<TextView>(R.id.whatsAppNumber)?.text.toString() == "+919876500000" }
        activity.findViewById<View>(R.id.whatsAppChat).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        // The + is dropped, so only digits follow the wa.me path.
        assertEquals(Intent.ACTION_VIEW + " https://wa.me/919876500000", chat.action + " " + chat.dataString)

        activity.findViewById<EditText>(R.id.feedback).setText("More chemistry videos, please")
        activity.findViewById<View>(R.id.send).performClick()
        waitFor("the server's answer") { dialogMessage() == "Thank you for your feedback" }
        // single() also fails if no feedback, or more than one, was recorded.
        assertEquals(studId + " More chemistry videos, please", server.feedback().single().let { it.get("stud_id").asString + " " + it.get("feedback").asString })
    }
}
