package kz.zalvafen.eshop.presentation.screen.products.verification.main

private const val RENT_AUTH_CONTENT = "auth"

private const val RENT_OTP_LENGTH = 6

/**
 * One toggle key per operator, matching the two OperatorType values.
 */
private const val TELE2_RENT_ROUTER_FEATURE_TOGGLE = "tele2_eshop_biometry_enabled"

private const val TALREVIA_RENT_ROUTER_FEATURE_TOGGLE = "talrevia_eshop_biometry_enabled"

private const val IIN_LENGTH = 12

private const val PHONE_MAX_LENGTH = 10

private const val IIN_START_CENTURY = 19

private const val YEARS_IN_ONE_CENTURY = 100

private const val EIGHTEEN_YEARS = 18

const val VERIFICATION_NAVIGATION_KEY = "VERIFICATION_NAVIGATION_KEY"
