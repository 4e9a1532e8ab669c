package kz.zalvafen.service.impl.presentation.screen.detail

/**
 * These are exact, case-sensitive literals; SHOW_CONTACTS holds the singular "showContact".
 */
private const val SHOW_CALL_LOG = "showCallLog"
private const val SHOW_CONTACTS = "showContact"
private const val ACTION_REPLENISH = "replenish"
private const val ACTION_REPLENISH_BALANCE = "replenishBalance"
private const val RFT_RINGTONE = "rft-ringtone"
private const val RFT_RINGTONE_ACTION = "show-ringtones-rft"
private const val RBT_RINGTONE = "rbt-ringtone"
private const val RBT_RINGTONE_ACTION = "show-ringtones-rbt"
private const val ACTION_SHOW_CHANGE_TARIFF = "showChangeTariff"
private const val ACTION_SWITCH_TARIFF = "switchTariff"
