/*
 * Navigation contract exposing only a request to open tariff change.
 */
package kz.zalvafen.service.api.presentation.navigation

interface ExternalServiceOperationNavigator {
    fun openChangeTariff()
}
