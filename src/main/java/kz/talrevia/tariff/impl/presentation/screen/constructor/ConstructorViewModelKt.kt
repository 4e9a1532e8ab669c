package kz.talrevia.tariff.impl.presentation.screen.constructor

/**
 * These are private, so only code in this file can use them.
 */
private const val CHANGE_TARIFF_RECIPIENT_TIP_CODE = "CHANGE_TARIFF_RECIPIENT_WARNING"
private const val PRICE_REPLACEMENT_MARKER = "{{price}}"
private const val CHOSEN_IDS_SEPARATOR = ","
private const val BLANK_VALUE = " "
