/*
 * Analytics hooks: one click event without arguments and one carrying a tariff id.
 */
package kz.zalvafen.nbm.tariff.contract.api.presentation.analytics

interface ExternalTariffContractAnalytics {

    fun myTariffContractTarifPaymentClick()

    fun otherTarriffsContractTarifClick(tariffId: String)

}
