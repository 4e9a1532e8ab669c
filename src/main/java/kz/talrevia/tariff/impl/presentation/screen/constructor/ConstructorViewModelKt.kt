/*
 * String constants shared by the constructor screen code, including a price placeholder and an id
 * separator.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

internal const val CHANGE_TARIFF_RECIPIENT_TIP_CODE = "CHANGE_TARIFF_RECIPIENT_WARNING"
internal const val PRICE_REPLACEMENT_MARKER = "{{price}}"
internal const val CHOSEN_IDS_SEPARATOR = ","
internal const val BLANK_VALUE = " "
