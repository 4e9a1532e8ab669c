/*
 * Suspend contract that loads the current payments as one TariffContractPayments value.
 */
package kz.zalvafen.nbm.tariff.contract.api.domain.repository

import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments

interface ExternalTariffContractRepository {
    suspend fun getPayments(): TariffContractPayments
}
