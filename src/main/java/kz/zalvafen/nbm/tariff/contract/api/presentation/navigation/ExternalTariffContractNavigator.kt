/*
 * Navigation hooks for two parameterless destinations, each routed by the implementing class.
 */
package kz.zalvafen.nbm.tariff.contract.api.presentation.navigation

interface ExternalTariffContractNavigator {

    fun openMyTariff()

    fun openTariffList()
}
