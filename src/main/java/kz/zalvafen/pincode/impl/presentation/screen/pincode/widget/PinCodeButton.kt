package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

/**
 * One key on the PIN pad: a digit with its text, delete, or biometric.
 */
internal sealed interface PinCodeButton {
    data class Number(val value: String) : PinCodeButton

    data object Remove : PinCodeButton

    data object Biometric : PinCodeButton
}
