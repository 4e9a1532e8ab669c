/*
 * Base bottom sheet that shows its view model's status, errors and success messages through the
 * observers that CoreScreen builds, and shows each message as a short toast.
 */
package com.belrevo.core_application.presentation.ui.fragments

import android.widget.Toast
import androidx.lifecycle.Observer
import com.belrevo.core_application.presentation.viewModel.LaunchStatus
import com.belrevo.core_application.utils.wrappers.EventWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base bottom sheet of the view screens, with the same observers as CoreFragment.
 */
abstract class CoreBottomSheetFragment : BottomSheetDialogFragment(), CoreScreen {

    /**
     * Built on first use and then kept, so observe and removeObserver work with the same instance.
     */
    val statusObserver: Observer<LaunchStatus> by lazy { createStatusObserver() }
    val errorMessageObserver: Observer<EventWrapper<String>> by lazy { createErrorMessageObserver() }
    val successMessageObserver: Observer<EventWrapper<String>> by lazy { createSuccessMessageObserver() }

    /**
     * There is no context once the fragment is detached, and the toast is then skipped.
     */
    override fun error(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun successMessage(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
