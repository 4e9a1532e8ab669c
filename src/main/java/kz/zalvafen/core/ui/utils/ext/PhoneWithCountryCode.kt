package kz.zalvafen.core.ui.utils.ext

/**
 * This phone number as getPhoneWithCountryCode gives it: digits and '+' only, with a leading 8
 * replaced by +7.
 */
val String.phoneWithCountryCode: String
    get() = getPhoneWithCountryCode(this)
