/*
 * Turns a deep link into a DeepLinkType in two steps: getDeeplinkValueByParam pulls a named query
 * parameter out of a Uri as a string, and getTypeByValue matches that string against fixed values.
 * Most values are private to this file, while the four value constants and two parameter names
 * inside the object are public. Matching is exact and case-sensitive. Several values share one
 * type, so the type alone does not tell which value arrived.
 */
package kz.evtedor.talrevia.common.deeplink

import android.net.Uri

private const val ROAMING_MAIN_SCREEN_DEEPLINK_VALUE = "showRoaming"

private const val ROAMING_SERVICES_SCREEN_DEEPLINK_VALUE = "showRoamingServices"

private const val ROAMING_SERVICE_SCREEN_DEEPLINK_VALUE = "showRoamingService"

private const val ESHOP_NUMBER_SALES_SCREEN_DEEPLINK_VALUE = "showNumberSale"

private const val ESHOP_MNP_SCREEN_DEEPLINK_VALUE = "showMNP"

private const val ESHOP_DEVICES_SCREEN_DEEPLINK_VALUE = "showShop"

private const val SAFE_INTERNET_SCREEN_DEEPLINK_VALUE = "showSafeInternet"

private const val PROMOTIONS_TAB_DEEPLINK_VALUE = "showPromo"

private const val REFILL_BALANCE_SCREEN_DEEPLINK_VALUE = "showTopUp"

private const val SHARING_DONOR_SCREEN_DEEPLINK_VALUE = "showSharing"

private const val MY_TARIFF_SCREEN_DEEPLINK_VALUE = "showMyTariff"

private const val NEW_YEAR_REPORT_SCREEN_DEEPLINK_VALUE = "showNewYearSummary"

private const val OFFICES_SCREEN_DEEPLINK_VALUE = "showOffices"

/**
 * Unlike the other values, this one is all lower case; because matching is exact, a link carrying
 * showRouterNumber resolves to UnknownScreen.
 */
private const val ADDING_WIFI_ROUTER_SCREEN_DEEPLINK_VALUE = "showrouternumber"

private const val MY_SERVICES_TAB_DEEPLINK_VALUE = "showMyServices"

private const val ALL_SERVICES_TAB_DEEPLINK_VALUE = "showAllServices"

private const val DETAILING_SCREEN_DEEPLINK_VALUE = "showDetailing"

private const val INTERNET_SERVICES_SCREEN_DEEPLINK_VALUE = "showInternetPackage"

private const val SUPPORT_SCREEN_DEEPLINK_VALUE = "showHelp"

private const val SIM_CHANGE_SCREEN_DEEPLINK_VALUE = "showSimChange"

private const val ON_ZERO_SERVICES_SCREEN_DEEPLINK_VALUE = "showOnZero"

private const val ENTERTAINMENT_SERVICES_DEEPLINK_VALUE = "showEngagement"

private const val INTERNATIONAL_CALLS_SCREEN_DEEPLINK_VALUE = "showInternationalCalls"

private const val ADDITIONAL_SERVICES_SCREEN_DEEPLINK_VALUE = "showExtraServices"

object DeeplinkHandler {
    /**
     * These four values are public so other code can refer to them; three of them
     * (showConstructor, showTariffs and showSafe) all resolve to TariffsGroup.
     */
    const val PERSONAL_CONSTRUCTOR_SCREEN_DEEPLINK_VALUE = "showConstructor"
    const val TARIFF_LIST_SCREEN_DEEPLINK_VALUE = "showTariffs"
    const val ALGA_SCREEN_DEEPLINK_VALUE = "showAlga"
    const val SAFE_RESOURCE_SCREEN_DEEPLINK_VALUE = "showSafe"

    /**
     * These are query-parameter names, not values: they fit the param argument of
     * getDeeplinkValueByParam, whose result then goes to getTypeByValue.
     */
    const val APPS_FLYER_PARAM_DEEP_LINK_SUB1 = "deep_link_sub1"
    const val APPS_FLYER_PARAM_DEEP_LINK_VALUE = "deep_link_value"

    /**
     * Uses a case-sensitive exact match, and never returns null: an empty string or any unlisted
     * value, including one with extra spaces or different case, falls to UnknownScreen.
     */
    fun getTypeByValue(deeplinkValue: String): DeepLinkType {
        return when (deeplinkValue) {
            SAFE_INTERNET_SCREEN_DEEPLINK_VALUE -> DeepLinkType.InternetSecureScreen
            PROMOTIONS_TAB_DEEPLINK_VALUE -> DeepLinkType.PromotionsTab
            REFILL_BALANCE_SCREEN_DEEPLINK_VALUE -> DeepLinkType.RefillBalanceScreen
            SHARING_DONOR_SCREEN_DEEPLINK_VALUE -> DeepLinkType.SharingDonorScreen
            MY_TARIFF_SCREEN_DEEPLINK_VALUE -> DeepLinkType.MyTariffScreen
            NEW_YEAR_REPORT_SCREEN_DEEPLINK_VALUE -> DeepLinkType.NewYearReportScreen
            OFFICES_SCREEN_DEEPLINK_VALUE -> DeepLinkType.OfficesScreen
            TARIFF_LIST_SCREEN_DEEPLINK_VALUE -> DeepLinkType.TariffsGroup
            ADDING_WIFI_ROUTER_SCREEN_DEEPLINK_VALUE -> DeepLinkType.AddingWifiRouterScreen
            // ServicesGroup is reached from six values (showMyServices, showInternetPackage,
            // showOnZero, showEngagement, showInternationalCalls, showExtraServices), while only
            // showAllServices gives ServicesTab.
            MY_SERVICES_TAB_DEEPLINK_VALUE -> DeepLinkType.ServicesGroup
            ALL_SERVICES_TAB_DEEPLINK_VALUE -> DeepLinkType.ServicesTab
            INTERNET_SERVICES_SCREEN_DEEPLINK_VALUE -> DeepLinkType.ServicesGroup
            ESHOP_DEVICES_SCREEN_DEEPLINK_VALUE -> DeepLinkType.EshopDevicesMainScreen
            ESHOP_NUMBER_SALES_SCREEN_DEEPLINK_VALUE,
            ESHOP_MNP_SCREEN_DEEPLINK_VALUE -> DeepLinkType.EshopNumbersScreen
            SAFE_RESOURCE_SCREEN_DEEPLINK_VALUE -> DeepLinkType.TariffsGroup
            ALGA_SCREEN_DEEPLINK_VALUE -> DeepLinkType.AlgaScreen
            SUPPORT_SCREEN_DEEPLINK_VALUE -> DeepLinkType.SupportScreen
            SIM_CHANGE_SCREEN_DEEPLINK_VALUE -> DeepLinkType.SimChangeScreen
            PERSONAL_CONSTRUCTOR_SCREEN_DEEPLINK_VALUE -> DeepLinkType.TariffsGroup
            // All three roaming values, including the near-identical showRoamingService and
            // showRoamingServices, collapse to RoamingMainScreen.
            ROAMING_MAIN_SCREEN_DEEPLINK_VALUE,
            ROAMING_SERVICE_SCREEN_DEEPLINK_VALUE,
            ROAMING_SERVICES_SCREEN_DEEPLINK_VALUE -> DeepLinkType.RoamingMainScreen
            ON_ZERO_SERVICES_SCREEN_DEEPLINK_VALUE,
            ENTERTAINMENT_SERVICES_DEEPLINK_VALUE,
            INTERNATIONAL_CALLS_SCREEN_DEEPLINK_VALUE,
            ADDITIONAL_SERVICES_SCREEN_DEEPLINK_VALUE -> DeepLinkType.ServicesGroup
            DETAILING_SCREEN_DEEPLINK_VALUE -> DeepLinkType.DetailingScreen
            else -> DeepLinkType.UnknownScreen
        }
    }

    /**
     * Returns the decoded value of the named query parameter, or an empty string when uri is null
     * or the parameter is absent. For example, a Uri ending in ?deep_link_value=showPromo with
     * param deep_link_value yields showPromo, which getTypeByValue maps to PromotionsTab.
     */
    fun getDeeplinkValueByParam(uri: Uri?, param: String): String {
        return uri?.getQueryParameter(param).orEmpty()
    }
}
