/*
 * Checks password-change input and per-rule password strength, reporting results through callbacks
 * instead of return values. checkPasswordValidation runs the digit, length and Latin-letter
 * checks, and getRuleImageRes turns each boolean into a drawable.
 */
package kz.talrevia.passwords.impl.presentation.utils

import androidx.annotation.DrawableRes

import java.util.regex.Pattern

import kz.talrevia.passwords.impl.R

const val MIN_PASSWORD_SIZE = 6

fun checkPassword(
    currentPassword: String,
    password: String,
    confirmPassword: String,
    errorBlock: (messageRes: Int) -> Unit,
    successBlock: (Any) -> Unit,
) {
    when {
        currentPassword.isEmpty() -> {
            errorBlock(R.string.change_password_current_password_is_empty)
        }
        // Runs only when the current password is non-empty, so matching new passwords, even two
        // empty ones, reach success.
        confirmPassword != password -> {
            errorBlock(R.string.change_password_new_passwords_are_not_same)
        }
        else -> {
            successBlock(Any())
        }
    }
}

fun checkPasswordValidation(
    text: String,
    emptyText: (Boolean) -> Unit,
    firstBlock: (Boolean) -> Unit,
    secondBlock: (Boolean) -> Unit,
    thirdBlock: (Boolean) -> Unit,
) {
    // For empty text only emptyText runs, and none of the three rule callbacks is called.
    if (text.isEmpty()) {
        emptyText(false)
        return
    }
    // For "abc12": secondBlock(true), firstBlock(false) because 5 < 6, thirdBlock(true).
    secondBlock(checkForNumbers(text))
    firstBlock(text.length >= MIN_PASSWORD_SIZE)
    thirdBlock(checkForLatinLetter(text))
}

@DrawableRes
fun getRuleImageRes(isSuccess: Boolean): Int {
    return if (isSuccess) R.drawable.ic_correct_green else R.drawable.ic_dot
}

fun checkForNumbers(str: String?): Boolean {
    if ((str?.length ?: 0) <= 0) return false
    // Matches the whole string when any character is an ASCII digit; null or empty input already
    // returned false.
    val pattern = Pattern.compile("(.)*(\\d)(.)*")
    return pattern.matcher(str ?: "").matches()
}

fun checkForLatinLetter(str: String): Boolean {
    // Only ASCII Latin letters count, so "пароль1" gives false.
    val pattern = Pattern.compile(".*[a-zA-Z]+.*")
    return pattern.matcher(str).matches()
}
