/*
 * Collects string constants for action identifiers and event keys. A constant's name does not
 * always match its value, so only the value matters when strings are compared.
 */
package kz.talrevia.core.ui.utils

object ActionConstants {
    const val ERROR = "error"

    const val SHOW_MY_TARIFF = "showMyTariff"
    const val SHOW_SERVICES = "showServices"
    const val SHOW_EXTRA_SERVICES = "showExtraServices"
    const val SHOW_DAILY_PACKAGE = "showDailyPackage"
    const val SHOW_ROAMING = "showRoaming"
    const val SHOW_PROMO = "showPromo"
    const val SHOW_HELP = "showHelp"
    const val SHOW_DETAILING = "showDetailing"
    /**
     * The name refers to becoming a client, but the value is showEshop.
     */
    const val SHOW_BECOME_A_CLIENT = "showEshop"
    const val SHOW_INTERNET_SECURE = "showSafeInternet"
    const val SHOW_INTERNET_SECURE_STATISTICS = "showWeeklyReport"
    const val SHOW_ALGA = "showAlgav2"
    const val CHANGE_TARIFF = "changeTariff"
    /**
     * This value is lowercase and VERSION's value is uppercase, so the two differ in
     * case-sensitive comparisons.
     */
    const val EVENT_KEY_VERSION = "version"
    const val VERSION = "VERSION"
    const val UNLIM_SHARING_DONOR_ACTION = "showSharingDonorPage"
    const val UNLIM_SHARING_RECIPIENT_ACTION = "showSharingRecipientPage"
}
