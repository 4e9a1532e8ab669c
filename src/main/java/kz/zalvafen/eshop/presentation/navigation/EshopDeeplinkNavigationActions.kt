package kz.zalvafen.eshop.presentation.navigation

/**
 * Action names are compared with DeeplinkData.value by exact, case-sensitive string match.
 */
internal object EshopDeeplinkNavigationActions {

    // Переход в eShop
    const val SHOW_ESHOP = "showEshop"
    // Переход в eShop - Смартфоны
    const val SHOW_SMARTPHONES = "showSmartphones"
    // Открыть экран смартфонов/сим-карт
    const val SHOW_SMARTPHONES_SHOP = "showShop"
    // Открыть экран смартфонов 5G/сим-карт
    const val SHOW_SMARTPHONES_SHOP_5G = "showShop5G"
    // Переход в Стать абонентом
    const val SHOW_BECOME_SUBSCRIBER = "showBecomeSubscriber"
    // Переход в ввод номера для смены оператора
    const val SHOP_MNP_ENTER_PHONE = "showMNPEnterNumber"
    // Переход на лендинг для iPhone
    const val SHOP_ESHOP_IPHONE_LENDING = "showEshopWebView"

    // Открыть страницу покупки номера.
    const val SHOW_NUMBER_SALES = "showNumberSale"
    /**
     * Handled without authorization and opens the same numbers screen as SHOW_NUMBER_SALES.
     */
    const val SHOW_MNP = "showMNP"

    // [More Tab] Открыть экран замены sim->esim
    const val MORE_TAB_CHANGE_SIM = "MORE_TAB_CHANGE_SIM"
}
