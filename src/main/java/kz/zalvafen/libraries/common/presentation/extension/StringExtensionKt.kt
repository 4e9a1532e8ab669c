/*
 * Tells whether a string contains either of two fixed host substrings, anywhere in the string and
 * case-sensitively.
 */
@file:JvmName("StringExtensionKt")

package kz.zalvafen.libraries.common.presentation.extension

fun String.shouldOpenInWebview(): Boolean {
    return this.contains(TELE2_URL_PREFIX) || this.contains(TALREVIA_URL_PREFIX)
}

private const val TELE2_URL_PREFIX = "operator-one.example"
private const val TALREVIA_URL_PREFIX = "operator-two.example"
