package kz.talrevia.legacy.deeplink.presentation

/**
 * The screen or group of screens that a deeplink value leads to (see [DeeplinkHandler]).
 */
enum class NavigationScreenType {
    MyTariffScreen,
    ServicesGroup,
    ServicesTab,
    PromotionsTab,
    HighlightsScreen,
    TariffsGroup,
    AlgaScreen,
    SupportScreen,
    OfficesScreen,
    SimChangeScreen,
    DailyPackScreen,
    DetailingScreen,
    ShowAlertDetailsScreen,
    TumarScreen,
    TumarStatistic,
    StoriesScreen,
    AboutAppScreen,
    RoamingMainScreen,
    AddingWifiRouterScreen,
    UnknownScreen,
}
