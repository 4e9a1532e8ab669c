package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

/**
 * These toggle keys are private, so no code outside this file reads them.
 */
private const val TALREVIA_BALANCE_FEATURE_TOGGLE = "talrevia_btn_order_topup_balance"
private const val TALREVIA_TARIFF_FEATURE_TOGGLE = "talrevia_btn_order_pay_tariff"
private const val TELE2_BALANCE_FEATURE_TOGGLE = "tele2_btn_order_topup_balance"
private const val TELE2_TARIFF_FEATURE_TOGGLE = "tele2_btn_order_pay_tariff"
const val DEFAULT_PAYMENT_PERIOD = 1
const val PHONE_NUMBER_LENGTH = 10
const val INSTALLMENT_MIN_PRICE = 14_500
