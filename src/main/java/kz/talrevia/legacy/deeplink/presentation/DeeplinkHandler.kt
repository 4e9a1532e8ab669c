/*
 * Translates a raw deeplink string into a NavigationScreenType through one exact-match when
 * expression. Values used only for this lookup are private file-level constants, while values
 * other code may compare against are public members of the object. Several values resolve to the
 * same group type, so the returned type alone does not tell which of them arrived. The object
 * keeps no state, so the result depends only on the argument.
 */
package kz.talrevia.legacy.deeplink.presentation

/**
 * Each private value maps to a type no other private value uses; only the roaming one below shares
 * its type with public values.
 */
private const val MY_TARIFF_SCREEN_DEEPLINK_VALUE = "showMyTariff"

private const val ALL_SERVICES_TAB_DEEPLINK_VALUE = "showAllServices"

private const val PROMOTIONS_TAB_DEEPLINK_VALUE = "showPromo"

private const val HIGHLIGHTS_DEEPLINK_VALUE = "showHighlights"

private const val SUPPORT_SCREEN_DEEPLINK_VALUE = "showHelp"

private const val OFFICES_SCREEN_DEEPLINK_VALUE = "showOffices"

private const val SIM_CHANGE_SCREEN_DEEPLINK_VALUE = "showSimChange"

private const val SHOW_DAILY_PACK_DEEPLINK_VALUE = "showDailyPackage"

private const val DETAILING_SCREEN_DEEPLINK_VALUE = "showDetailing"

private const val SHOW_ALERT_DETAILS = "showAlertBanner"

private const val TUMAR_SCREEN_DEEPLINK_VALUE = "showSafeInternet"

private const val TUMAR_SCREEN_STATISTICS_DEEPLINK_VALUE = "showWeeklyReport"

private const val STORIES_SCREEN_DEEPLINK_VALUE = "showStories"

private const val SHOW_ABOUT_APP_DEEPLINK_VALUE = "showAboutApp"

private const val ROAMING_SERVICES_SCREEN_DEEPLINK_VALUE = "showRoamingServices"

/**
 * Unlike the other values this one is all lower case, and matching is case-sensitive, so a
 * differently cased spelling falls through to UnknownScreen.
 */
private const val ADDING_WIFI_ROUTER_SCREEN_DEEPLINK_VALUE = "showrouternumber"

/**
 * Converts a deeplink value into [NavigationScreenType] value for further deeplink handling
 */
object DeeplinkHandler {
    /**
     * Every public value except the Alga one resolves to a type shared with other values
     * (ServicesGroup, TariffsGroup or RoamingMainScreen), so telling them apart requires comparing
     * the raw string with these constants.
     */
    const val MY_SERVICES_TAB_DEEPLINK_VALUE = "showMyServices"

    const val INTERNET_SERVICES_SCREEN_DEEPLINK_VALUE = "showInternetPackage"

    const val CURRENT_TARIFF_CONDITIONS_SCREEN_DEEPLINK_VALUE = "showMyTarifInfo"

    const val ALGA_SCREEN_DEEPLINK_VALUE = "showAlgav2"

    const val ON_ZERO_SERVICES_SCREEN_DEEPLINK_VALUE = "showOnZero"

    const val ENTERTAINMENT_SERVICES_DEEPLINK_VALUE = "showEngagement"

    const val INTERNATIONAL_CALLS_SCREEN_DEEPLINK_VALUE = "showInternationalCalls"

    /**
     * Matched by whole-string equality, so "showSafeInternet" selects TumarScreen and never this
     * TariffsGroup entry despite the shared prefix.
     */
    const val SAFE_RESOURCE_SCREEN_DEEPLINK_VALUE = "showSafe"

    const val PERSONAL_CONSTRUCTOR_SCREEN_DEEPLINK_VALUE = "showConstructor"

    const val ADDITIONAL_SERVICES_SCREEN_DEEPLINK_VALUE = "showExtraServices"

    const val SHOW_SERVICE_CATEGORY_DEEPLINK_VALUE = "showServiceCategory"

    const val SERVICE_DETAILS_SCREEN_DEEPLINK_VALUE = "showServiceDetail"

    const val ROAMING_MAIN_SCREEN_DEEPLINK_VALUE = "showRoaming"

    /**
     * Differs from the private "showRoamingServices" only by the trailing s; both, plus
     * "showRoaming", resolve to RoamingMainScreen.
     */
    const val ROAMING_SERVICE_SCREEN_DEEPLINK_VALUE = "showRoamingService"

    /**
     * Compares the argument with each branch's constant by string equality and returns the type of
     * the matching branch; all values are distinct, so branch order does not change the result.
     * For example "showOnZero" returns ServicesGroup.
     */
    fun getNavigationScreenTypeByDeeplinkValue(deeplinkValue: String): NavigationScreenType {
        return when (deeplinkValue) {
            MY_TARIFF_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.MyTariffScreen
            MY_SERVICES_TAB_DEEPLINK_VALUE -> NavigationScreenType.ServicesGroup
            ALL_SERVICES_TAB_DEEPLINK_VALUE -> NavigationScreenType.ServicesTab
            PROMOTIONS_TAB_DEEPLINK_VALUE -> NavigationScreenType.PromotionsTab
            HIGHLIGHTS_DEEPLINK_VALUE -> NavigationScreenType.HighlightsScreen
            INTERNET_SERVICES_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.ServicesGroup
            CURRENT_TARIFF_CONDITIONS_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.TariffsGroup
            ALGA_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.AlgaScreen
            ON_ZERO_SERVICES_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.ServicesGroup
            ENTERTAINMENT_SERVICES_DEEPLINK_VALUE -> NavigationScreenType.ServicesGroup
            INTERNATIONAL_CALLS_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.ServicesGroup
            SAFE_RESOURCE_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.TariffsGroup
            PERSONAL_CONSTRUCTOR_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.TariffsGroup
            SUPPORT_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.SupportScreen
            OFFICES_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.OfficesScreen
            SIM_CHANGE_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.SimChangeScreen
            SHOW_DAILY_PACK_DEEPLINK_VALUE -> NavigationScreenType.DailyPackScreen
            DETAILING_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.DetailingScreen
            SHOW_ALERT_DETAILS -> NavigationScreenType.ShowAlertDetailsScreen
            TUMAR_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.TumarScreen
            TUMAR_SCREEN_STATISTICS_DEEPLINK_VALUE -> NavigationScreenType.TumarStatistic
            STORIES_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.StoriesScreen
            ADDITIONAL_SERVICES_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.ServicesGroup
            SHOW_ABOUT_APP_DEEPLINK_VALUE -> NavigationScreenType.AboutAppScreen
            SERVICE_DETAILS_SCREEN_DEEPLINK_VALUE, SHOW_SERVICE_CATEGORY_DEEPLINK_VALUE -> NavigationScreenType.ServicesGroup
            ROAMING_MAIN_SCREEN_DEEPLINK_VALUE, ROAMING_SERVICE_SCREEN_DEEPLINK_VALUE,
            ROAMING_SERVICES_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.RoamingMainScreen

            ADDING_WIFI_ROUTER_SCREEN_DEEPLINK_VALUE -> NavigationScreenType.AddingWifiRouterScreen
            else -> {
                // Any unlisted value, including other casings or extra whitespace, yields
                // UnknownScreen instead of throwing, so the result is never null.
                return NavigationScreenType.UnknownScreen
            }
        }
    }
}
