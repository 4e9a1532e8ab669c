/*
 * Holds contract payments with a loading flag, and it starts as loading with no payments.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments

data class ContractPaymentsDvo(
    val isLoading: Boolean = true,
    val payments: TariffContractPayments? = null
)
