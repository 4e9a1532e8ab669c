/*
 * Lists every destination a deep link can resolve to as a closed set of singleton objects, so a
 * when over DeepLinkType can be exhaustive without an else branch; DeeplinkHandler produces these
 * values, and UnknownScreen stands for any value it does not recognise.
 */
package kz.evtedor.talrevia.common.deeplink

sealed class DeepLinkType {
    object AddingWifiRouterScreen : DeepLinkType()
    object AlgaScreen : DeepLinkType()
    object DetailingScreen : DeepLinkType()
    object EshopDevicesMainScreen : DeepLinkType()
    object EshopNumbersScreen : DeepLinkType()
    object InternetSecureScreen : DeepLinkType()
    object MyTariffScreen : DeepLinkType()
    object NewYearReportScreen : DeepLinkType()
    object OfficesScreen : DeepLinkType()
    object PromotionsTab : DeepLinkType()
    object RefillBalanceScreen : DeepLinkType()
    object RoamingMainScreen : DeepLinkType()
    object ServicesGroup : DeepLinkType()
    object ServicesTab : DeepLinkType()
    object SharingDonorScreen : DeepLinkType()
    object SimChangeScreen : DeepLinkType()
    object SupportScreen : DeepLinkType()
    object TariffsGroup : DeepLinkType()
    object UnknownScreen : DeepLinkType()
}
