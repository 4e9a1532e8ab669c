/*
 * Validates email text and masks an address for display.
 */
package kz.evtedor.talrevia.utils

import android.util.Patterns

fun String.isEmailValid(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun getHiddenEmail(email: String): String {
    val lengthBeforeAt = email.indexOf("@")
    val textWithSecret = email[0].toString() + "*".repeat(lengthBeforeAt - 1) +
            email.substring(lengthBeforeAt).replaceRange(1, 2, "*")
    return textWithSecret
}
