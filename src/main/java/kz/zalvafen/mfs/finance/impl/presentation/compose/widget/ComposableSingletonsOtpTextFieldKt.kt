/*
 * Holds a preview lambda that shows OtpTextField with three of four digits entered and a no-op
 * change callback.
 */
package kz.zalvafen.mfs.finance.impl.presentation.compose.widget

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOtpTextFieldKt {

    internal val otpTextFieldPreview: @Composable () -> Unit = {
        OtpTextField(otpText = "326", otpLength = 4, onValueChange = {})
    }
}
