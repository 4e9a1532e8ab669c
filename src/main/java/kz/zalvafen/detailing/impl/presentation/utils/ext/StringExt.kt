/*
 * Adds an email format check to nullable strings.
 */
package kz.zalvafen.detailing.impl.presentation.utils.ext

import android.util.Patterns

fun String?.isEmailPattern(): Boolean {
    // A null string gives false.
    return if (this != null) {
        Patterns.EMAIL_ADDRESS.matcher(this).matches()
    } else false
}
