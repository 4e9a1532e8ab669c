/*
 * Shows a bottom sheet asking whether to sign in with face unlock, and reports the answer through
 * the callback stored by setPermissionResult. onViewCreated fills the shared permission layout
 * with the face icon and texts, and wires both buttons to onResult. A back press or a tap outside
 * reaches onCancel instead. The callback must be set before the user answers, because with none
 * set the answer is dropped.
 */
package com.an.biometric.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.an.biometric.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks whether to sign in with face unlock instead of the PIN code. The answer goes to the
 * callback of [setPermissionResult]: true for "allow", false for "not now" or a dismissed sheet.
 */
class FaceIdPermissionBottomDialog : BottomSheetDialogFragment() {

    /**
     * Stays null until setPermissionResult runs; every report goes through ?.invoke.
     */
    private var permissionResult: ((Boolean) -> Unit)? = null

    fun setPermissionResult(result: (Boolean) -> Unit) {
        permissionResult = result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_dialog_biometric_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<ImageView>(view, R.id.biometric_permission_icon).setImageResource(R.drawable.ic_biometric_face)
        ViewCompat.requireViewById<TextView>(view, R.id.biometric_permission_title).setText(R.string.biometric_face_id_permission_title)
        ViewCompat.requireViewById<TextView>(view, R.id.biometric_permission_description).setText(R.string.biometric_face_id_permission_description)
        ViewCompat.requireViewById<View>(view, R.id.biometric_permission_allow).setOnClickListener { onResult(true) }
        ViewCompat.requireViewById<View>(view, R.id.biometric_permission_skip).setOnClickListener { onResult(false) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        permissionResult?.invoke(false)
    }

    /**
     * dismiss() is not a cancel, so onCancel does not run after a button tap and the callback gets
     * one answer only.
     */
    private fun onResult(allowed: Boolean) {
        permissionResult?.invoke(allowed)
        dismiss()
    }
}
