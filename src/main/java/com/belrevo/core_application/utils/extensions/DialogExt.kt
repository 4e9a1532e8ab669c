package com.belrevo.core_application.utils.extensions

import android.app.Dialog
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog fragment under its class name; a null manager shows nothing.
 */
fun DialogFragment.show(fragmentManager: FragmentManager?) {
    fragmentManager ?: return
    show(fragmentManager, this::class.java.simpleName)
}

/**
 * Stretches the dialog's window over the whole screen.
 */
fun DialogFragment.showFullScreen(dialog: Dialog): Dialog {
    dialog.setOnShowListener {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    return dialog
}
