/*
 * Checks where the launcher activity leads depending on the stored session. The first test uses
 * the empty store that ServerTest leaves behind. The second writes a token and student id before
 * the activity is built.
 */
package com.sellara

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : ServerTest() {

    @Test
    fun launcherOpensSignInWithoutSession() {
        val activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.signInFragment, host.navController.currentDestination?.id)
        waitFor("the countries") { activity.findViewById<TextView>(R.id.ccText).text.isNotEmpty() }
        // Prints the visible texts as a readout of the first screen, with hints standing in for
        // empty fields. Nothing asserts on this output.
        println("First screen shows: " + texts(activity.window.decorView))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun launcherOpensHomeWithStoredSession() {
        // The token is not one the server issued. This test checks only which activity and screen
        // each step leads to.
        runBlocking { store.dataStore.edit { it[store.tokenKey] = "token"; it[store.studIdKey] = "1" } }
        val activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        // With a session stored, OnBoardActivity finishes during setup and starts MainActivity.
        // That recorded intent is then used to build MainActivity, which must open on home.
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // A TextView with blank text contributes its hint instead, and nothing if it has no hint.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
