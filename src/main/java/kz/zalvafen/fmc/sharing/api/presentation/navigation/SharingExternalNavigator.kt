/*
 * Declares navigation actions as an interface, so callers depend only on it while an
 * implementation chooses where each call leads.
 */
package kz.zalvafen.fmc.sharing.api.presentation.navigation

import android.content.Context

interface SharingExternalNavigator {
    fun postNavigationResult()
    fun openMfsChooseRefillScreen()
    fun openInviteShareScreen(title: String, message: String)
    fun goToAppSettings(context: Context)
    fun openEshopNumberSalesScreen()
    fun openChangeTariffScreen(categoryCode: String)

}
