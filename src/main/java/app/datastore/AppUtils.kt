/*
 * Small shared helpers: a shared map of RgbColor values keyed by Int, hiding the soft keyboard for
 * a view's window, checking email format and Base64-encoding a file.
 */
package app.datastore

import android.content.Context
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import kotlin.random.Random

object AppUtils {
    // A colour per subject position, made on first use
    @JvmField
    val subjectColors = HashMap<Int, RgbColor>()

    /**
     * Each channel defaults to a random value from 0 to 255 inclusive, because nextInt(256)
     * excludes 256. Passing values fixes the colour instead.
     */
    class RgbColor(
        @JvmField val red: Int = Random.nextInt(256),
        @JvmField val green: Int = Random.nextInt(256),
        @JvmField val blue: Int = Random.nextInt(256)
    )

    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun fileToBase64(file: File): String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
}
