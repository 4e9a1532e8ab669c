/*
 * Returns true only when the string contains neither listed domain fragment; the match is anywhere
 * in the string, not just at its start.
 */
package kz.zalvafen.notifications.pushes.presentation.extensions

private const val TELE2_URL_PREFIX = "tele2.kz"
private const val TALREVIA_URL_PREFIX = "talrevia.kz"

fun String.shouldOpenInExternalBrowser() =
    !contains(TELE2_URL_PREFIX) && !contains(TALREVIA_URL_PREFIX)
