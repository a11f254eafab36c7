/*
 * Starts each test at the first subject's chapter list and walks the learning screens against the
 * test server. It checks titles, row text, the topics recorded as watched, and the video the
 * player receives.
 */
package com.sellara

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.sellara.ui.player.PlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Subjects, chapters, topics, the player and the recent tab, from MainActivity's start
@RunWith(RobolectricTestRunner::class)
class LearningTest : ServerTest() {
    private lateinit var activity: MainActivity
    private lateinit var studId: String
    /**
     * Both getters look the fragment up on every use, so after navigation list is the current
     * screen's recycler view.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
    private val list get() = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Before
    fun openHome() {
        studId = signedIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val subjects = activity.findViewById<RecyclerView>(R.id.subjectList)
        waitFor("the subjects") { subjects.adapter!!.itemCount == 3 }
        subjects.clickItem(0, R.id.subject)
        // The setup ends only once the two chapters are listed.
        waitFor("the chapters") { list.adapter?.itemCount == 2 }
    }

    private fun text(position: Int, id: Int): String {
        // layOut() is run on the list first, and the !! fails if no holder is laid out at that
        // position.
        return list.layOut().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun chaptersOfASubjectLeadToTopics() {
        assertEquals("Mathematics", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Chapter 2 : Polynomials", text(1, R.id.chapter))
        // A chapter row fills the list's full width.
        assertEquals(list.width, list.findViewHolderForAdapterPosition(1)!!.itemView.width)
        list.clickItem(1)
        waitFor("the topics") { list.adapter?.itemCount == 2 }
        assertEquals(R.id.topicFragment, host.navController.currentDestination?.id)
        assertEquals("Polynomials", activity.findViewById<TextView>(R.id.title).text.toString())
        // Title and description of the second topic, both read from the same row.
        assertEquals("Topic 2 / Division Algorithm", text(1, R.id.title) + " / " + text(1, R.id.desc))
    }

    @Test
    fun tappingATopicRecordsItAndPlaysIt() {
        list.clickItem(0)
        waitFor("the topics") { list.adapter?.itemCount == 2 }
        list.clickItem(1)
        // The tap records topic 5002 for this student on the server and opens the player on its
        // video.
        waitFor("the watched list") { server.watched(studId) == listOf("5002") }
        waitFor("the player") { host.childFragmentManager.primaryNavigationFragment is PlayerFragment }
        val player = host.childFragmentManager.primaryNavigationFragment as PlayerFragment
        assertEquals("https://videos.example.com/5002.mp4", player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    @Test
    fun recentTabListsWatchedTopicsNewestFirst() {
        list.clickItem(0)
        waitFor("the topics") { list.adapter?.itemCount == 2 }
        list.clickItem(0)
        // Each wait holds until the server's watched list includes the newly tapped topic.
        waitFor("the first watched topic") { server.watched(studId) == listOf("5001") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the topics") { list.adapter?.itemCount == 2 }
        list.clickItem(1)
        // The later topic comes first, so the server keeps the newest first.
        waitFor("the second watched topic") { server.watched(studId) == listOf("5002", "5001") }

        activity.findViewById<View>(R.id.recentFragment).performClick()
        // Both conditions are needed, since the list getter can still see the previous screen's
        // recycler view.
        waitFor("the recent list") { host.navController.currentDestination?.id == R.id.recentFragment && list.adapter?.itemCount == 2 }
        // Position 0 is the newer topic 5002, and position 1, clicked next, plays the older 5001.
        assertEquals("Irrational Numbers", text(0, R.id.desc))
        list.clickItem(1)
        waitFor("the player") { host.childFragmentManager.primaryNavigationFragment is PlayerFragment }
        val player = host.childFragmentManager.primaryNavigationFragment as PlayerFragment
        assertEquals("https://videos.example.com/5001.mp4", player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
    }
}
