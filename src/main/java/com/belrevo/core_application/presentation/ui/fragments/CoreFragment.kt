package com.belrevo.core_application.presentation.ui.fragments

import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belrevo.core_application.presentation.viewModel.LaunchStatus
import com.belrevo.core_application.utils.wrappers.EventWrapper

/**
 * Base fragment of the view screens: shows its view model's loading state, errors and messages
 * through the observers below. A layout of -1 means the subclass makes its own view.
 */
abstract class CoreFragment(@LayoutRes private val layoutRes: Int = -1) :
    Fragment(if (layoutRes > 0) layoutRes else 0), CoreScreen {

    val statusObserver: Observer<LaunchStatus> by lazy { createStatusObserver() }
    val errorMessageObserver: Observer<EventWrapper<String>> by lazy { createErrorMessageObserver() }
    val successMessageObserver: Observer<EventWrapper<String>> by lazy { createSuccessMessageObserver() }

    override fun error(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun successMessage(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
