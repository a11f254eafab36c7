/*
 * Drives MainActivity's home screen against the test server. One test loads subjects and news,
 * opens news items in a bottom sheet, and opens a subject into its chapters. One stops the server
 * to force a load error and then retries. One stores an unknown token to reach the session-expired
 * dialog and the logout to OnBoardActivity.
 */
package com.sellara

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SubjectAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest : ServerTest() {
    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    @Test
    fun showsSubjectsAndNewsAndOpensThem() {
        signedIn()
        val activity = openMain()
        val subjects = activity.findViewById<RecyclerView>(R.id.subjectList)
        val news = activity.findViewById<RecyclerView>(R.id.newsList)
        // Ready once the adapters hold the three subjects and two news items the server offers.
        waitFor("subjects and news") { subjects.adapter!!.itemCount == 3 && news.adapter!!.itemCount == 2 }
        assertEquals("Explore subjects of class 10", activity.findViewById<TextView>(R.id.exploreText).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.statusIndicatorLayout).visibility)

        // a news item opens in the sheet; the close icon and Back collapse it, Back again leaves
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.newsSheet))
        news.clickItem(1)
        waitFor("the open sheet") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals("New video lessons for Physics", activity.findViewById<TextView>(R.id.heading).text.toString())
        activity.findViewById<View>(R.id.close).performClick()
        waitFor("the closed sheet") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        news.clickItem(0)
        waitFor("the open sheet") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the closed sheet") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        // Back with an open sheet only collapses it, so the activity is still running.
        assertTrue(!activity.isFinishing)

        // Clicks the R.id.subject view inside row 1. The chapter screen receives subID 102 and
        // subName Science.
        subjects.clickItem(1, R.id.subject)
        val entry = activity.host().navController.currentBackStackEntry!!
        assertEquals(R.id.chapterFragment, entry.destination.id)
        assertEquals("102 Science", entry.arguments!!.getString("subID") + " " + entry.arguments!!.getString("subName"))
        activity.onBackPressedDispatcher.onBackPressed()
        // The first Back leaves the chapters, and the second leaves home and finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadErrorRetriesBothLists() {
        signedIn()
        // The port is kept so the restarted server answers at the address the app already uses.
        val port = server.port()
        server.stop()
        val activity = openMain()
        val retry = activity.findViewById<Button>(R.id.statusRetry)
        waitFor("the load error") { retry.isShown }
        startServer(port)
        // Signed in again so the restarted server knows the student.
        signedIn()
        // A single retry reloads both lists.
        retry.performClick()
        waitFor("subjects and news") {
            (activity.findViewById<RecyclerView>(R.id.subjectList).adapter as SubjectAdapter).itemCount == 3 &&
                activity.findViewById<RecyclerView>(R.id.newsList).adapter!!.itemCount == 2
        }
    }

    @Test
    fun unknownTokenShowsInvalidSessionAndLogsOut() {
        // Writes a token the server doesn't know, plus a student id, straight into DataStore.
        runBlocking { store.dataStore.edit { it[store.tokenKey] = "stale"; it[store.studIdKey] = "7" } }
        val activity = openMain()
        waitFor("the invalid session dialog") { dialogMessage() == "Session expired, please sign in again" }
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        // Confirming clears both the token and the student id, then opens OnBoardActivity and
        // finishes this activity.
        waitFor("the logout") { runBlocking { store.tokenFlow.first() } == null }
        runBlocking { assertNull(store.studIdFlow.first()) }
        assertEquals(OnBoardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
