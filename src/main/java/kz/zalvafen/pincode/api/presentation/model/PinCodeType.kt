/*
 * Modes a pin screen runs in; PinCodeLauncher carries one as its type.
 */
package kz.zalvafen.pincode.api.presentation.model

/**
 * Типы экрана с пин-кодом.
 */
enum class PinCodeType {
    CREATE,
    CONFIRM,
    AUTH,
    FINGER_PRINT,
    CHANGE_PIN_CURRENT_PIN,
    CHANGE_PIN_NEW_PIN,
    CHANGE_PIN_CONFIRM_PIN,
    ACCESS_ACTION,
    NONE
}
