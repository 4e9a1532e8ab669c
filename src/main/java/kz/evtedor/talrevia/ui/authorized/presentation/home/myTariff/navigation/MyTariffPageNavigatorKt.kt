/*
 * Key under which the web view data is stored in the navigation argument Bundle.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

internal const val MY_TARIFF_MORE_INFO_WEB_VIEW_NAV_ARGS = "webViewData"
