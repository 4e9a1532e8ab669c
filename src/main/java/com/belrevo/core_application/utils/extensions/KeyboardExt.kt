package com.belrevo.core_application.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Callers pass a fragment's context as it is; with no context there is no keyboard to hide.
 */
fun Context?.hideKeyboard(view: View?) {
    val manager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Context.showKeyboard(view: View?) {
    view?.requestFocus()
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
