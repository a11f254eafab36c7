package com.sellara.ui.profile

import androidx.lifecycle.Observer
import app.profile.hilt.DismissDialogFifth
import e.h.b.e

class ProfileFragmentMessageObserver<T>(private val index: Int, private val parent: Any) : Observer<T> {
    override fun onChanged(it: T) {
        val message = it as String
        val fragment = parent as ProfileFragment
        when (index) {
            0  ,1-> {
                fragment.binding?.status?.statusText?.text = message
                fragment.binding?.status?.retryButton?.let { e.f0(it, true) }
                fragment.binding?.status?.progressBar?.let { e.f0(it, false) }
                fragment.binding?.status?.statusText?.let { e.f0(it, true) }
            }
            2 -> {
                fragment.binding?.status?.rootLayout?.let { e.f0(it, false) }
                fragment.showAlertDialog(message = message, dismiss = DismissDialogFifth)
            }
        }
    }
}
