/*
 * Navigation contract for opening a service detail screen from a launcher, or tariff change.
 */
package kz.zalvafen.service.api.presentation.navigation

import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

interface ExternalServiceDetailNavigator {
    fun toServiceDetail(launcher: ServiceDetailLauncher)
    fun openChangeTariff()
}
