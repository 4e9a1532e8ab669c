/*
 * Gives every sheet a transparent container, so its layout's rounded corners are not drawn over a
 * square background.
 */
package com.belrevo.core_application.presentation.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose window is transparent, so the rounded background of its layout shows.
 */
open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The container is looked up when the dialog shows, once its content is in; if it is
            // not found, nothing changes.
            setOnShowListener {
                findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.background = ColorDrawable(Color.TRANSPARENT)
            }
        }
}
