/*
 * Shared constants for the resource transfer main screen: text placeholders, phone and amount
 * input rules, timer units and action identifiers.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

private const val CONTACT_NAME_REPLACE_PATTERN = "{CONTACT_NAME}"
private const val MSISDN_REPLACE_PATTERN = "{MSISDN}"
private const val RESOURCE_REPLACE_PATTERN = "{RESOURCE}"
private const val PRICE_REPLACE_PATTERN = "{PRICE}"

private const val MAX_ALLOWED_PHONE_LENGTH = 10
private const val DIGITS_PATTERN = "^\\d+\$"
/**
 * Matches digits with at most one digit after a comma, such as "12,5", "12" or "12,". It rejects
 * "12,55".
 */
private const val DOUBLE_VALUES_PATTERN = "^\\d+(,\\d)?\$|^(\\d+,)?\$"
/**
 * CancelTimerCollector uses this to split seconds into minutes and seconds, so 125 shows as 02:05.
 */
internal const val MAX_SEC = 60
internal const val ONE_SEC = 1000L

private const val TRANSFER_RESOURCE_ACTION = "TRANSFER_RESOURCE"
private const val SHOW_TRANSFER_INFO_ACTION = "SHOW_TRANSFER_INFO"
private const val CANCEL_ACTION = "CANCEL"
private const val TRANSFER_RESOURCE_ACCEPT = "TRANSFER_RESOURCE_ACCEPT"
private const val SHARE_ACTION = "SHARE"
private const val RECONNECT_TARIFF_ACTION = "RECONNECT_TARIFF"
private const val REPLENISH_ACTION = "REPLENISH"
const val RETURN_ON_MAIN_ACCOUNT_ACTION = "RETURN_ON_MAIN_ACCOUNT_ACTION"

private const val TRANSFER_CANCELED_SUCCESS_TIMER = 3000L
