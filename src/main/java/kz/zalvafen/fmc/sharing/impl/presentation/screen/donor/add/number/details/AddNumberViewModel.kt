package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

/**
 * Codes are plain strings, so spelling and case must match exactly.
 */
private const val PHONE_INPUT_CODE = "phone_number"
private const val NAME_INPUT_CODE = "name"
private const val DEVICE_SELECTOR_INPUT_CODE = "device_selector"
private const val ADD_NUMBER_CONFIRMATION_BUTTON_ACTION = "sending_invite"
private const val M2M_DEVICE_CODE = "M2M"
private const val ROUTER_DEVICE_CODE = "ROUTER"
