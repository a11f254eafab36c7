/*
 * Shows a string from an observed source on the profile screen, choosing the display by the index
 * given at construction: indices 0 and 1 show it inline with a retry button, and index 2 shows it
 * in an alert dialog.
 */
package com.sellara.ui.profile

import androidx.lifecycle.Observer
import app.profile.hilt.DismissDialogFifth
import androidx.core.view.isVisible
import app.ui.dialog.BaseNavFragment

class ProfileFragmentMessageObserver<T>(private val index: Int, private val parent: Any) : Observer<T> {
    override fun onChanged(it: T) {
        // Both casts throw ClassCastException unless the value is a String and parent is a
        // ProfileFragment.
        val message = it as String
        val fragment = parent as ProfileFragment
        // Any other index does nothing.
        when (index) {
            0  ,1-> {
                // If binding is null, these safe calls make no change.
                fragment.binding?.statusIndicator?.statusText?.text = message
                fragment.binding?.statusIndicator?.retryButton?.isVisible = true
                fragment.binding?.statusIndicator?.progressBar?.isVisible = false
                fragment.binding?.statusIndicator?.statusText?.isVisible = true
            }
            2 -> {
                // The inline status area is hidden so only the dialog shows the message.
                fragment.binding?.statusIndicator?.rootLayout?.isVisible = false
                BaseNavFragment.showAlertDialog(fragment, null, message, null, DismissDialogFifth.INSTANCE, null, null, false, 117, null)
            }
        }
    }
}
