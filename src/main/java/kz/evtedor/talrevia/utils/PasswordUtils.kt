/*
 * Validates password-change input and drives per-rule indicators by handing drawable ids to
 * callbacks.
 */
package kz.evtedor.talrevia.utils

import java.util.regex.Pattern
import kz.evtedor.talrevia.R

const val MIN_PASSWORD_SIZE = 6

/**
 * Checks run in order, so an empty current password is reported before a mismatch; the new
 * password's length and content aren't checked here.
 */
fun checkPassword(
    currentPassword: String,
    password: String,
    confirmPassword: String,
    errorBlock: (Int) -> Unit,
    successBlock: (Any) -> Unit,
) {
    when {
        currentPassword.isEmpty() -> errorBlock.invoke(R.string.change_password_current_password_is_empty)
        confirmPassword != password -> errorBlock.invoke(R.string.change_password_new_passwords_are_not_same)
        else -> successBlock.invoke(Any())
    }
}

fun checkPasswordValidation(
    text: String,
    emptyText: (Int) -> Unit,
    firstBlock: (Int) -> Unit,
    secondBlock: (Int) -> Unit,
    thirdBlock: (Int) -> Unit
) {
    // Empty text calls only emptyText. Otherwise each rule callback gets a green check or a dot,
    // so "abc12" marks digits and Latin green and length as a dot, because 5 < 6.
    when (text.isEmpty()) {
        true -> emptyText.invoke(R.drawable.ic_dot)
        false -> {
            when (checkForNumbers(text)) {
                true -> secondBlock.invoke(R.drawable.ic_correct_green)
                false -> secondBlock.invoke(R.drawable.ic_dot)
            }
            when (text.length >= MIN_PASSWORD_SIZE) {
                false -> firstBlock.invoke(R.drawable.ic_dot)
                true -> firstBlock.invoke(R.drawable.ic_correct_green)
            }

            when (checkForLatinLetter(text)) {
                false -> thirdBlock.invoke(R.drawable.ic_dot)
                true -> thirdBlock.invoke(R.drawable.ic_correct_green)
            }
        }
    }
}

fun checkForNumbers(str: String?): Boolean {
    if (str.isNullOrEmpty()) {
        return false
    }
    // Matches any string containing at least one digit.
    val pattern = Pattern.compile("(.)*(\\d)(.)*")
    return pattern.matcher(str).matches()
}

fun checkForLatinLetter(str: String): Boolean {
    // Only ASCII a–z and A–Z count, so Cyrillic letters alone fail.
    val latinPattern = ".*[a-zA-Z]+.*"
    val pattern = Pattern.compile(latinPattern)
    return pattern.matcher(str).matches()
}
