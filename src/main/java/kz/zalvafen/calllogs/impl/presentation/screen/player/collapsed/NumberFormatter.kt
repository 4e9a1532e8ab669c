/*
 * Turns a raw phone number into display text: non-digits are stripped, then the digits go through
 * a mask transformation with a prefix, and only the resulting string is returned.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import kz.zalvafen.core.ui.transformation.MaskVisualTransformation

@Composable
fun rememberFormattedNumber(number: String): String {
    val formattedNumber = remember(number) {
        number.filter { it.isDigit() }
    }

    // Keyed on the digit string, so inputs that differ only in punctuation reuse one cached
    // result; the offset mapping from filter is dropped.
    val transformedPhoneNumber = remember(formattedNumber) {
        val mask = PHONE_MASK
        val maskTransformation =
            MaskVisualTransformation(mask, Color.Unspecified, PHONE_MASK_PREFIX)
        maskTransformation
            .filter(AnnotatedString(formattedNumber))
            .text
            .text
    }

    return transformedPhoneNumber
}

private const val PHONE_MASK = "# ### ### ## ##"
private const val PHONE_MASK_PREFIX = "+ "
