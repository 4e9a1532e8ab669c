/*
 * Immutable data holder for a contract's payment texts and its paid and total counts.
 */
package kz.zalvafen.nbm.tariff.contract.api.domain.model

data class TariffContractPayments(
    val title: String,
    val subtitle: String?,
    val warning: String?,
    val paid: Int,
    val total: Int
)
