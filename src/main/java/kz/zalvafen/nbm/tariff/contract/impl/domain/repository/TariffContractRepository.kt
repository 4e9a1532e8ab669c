/*
 * Declares the suspending data operations of the tariff contract flow and extends the external
 * repository contract, so one implementation can serve both. The tariff-id operations (connect,
 * sign status, VLink) and the IIN approval declare non-null results. Cancel IIN data, details, IIN
 * data and contract info are nullable, so callers must handle a missing value.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.repository

import kz.zalvafen.nbm.tariff.contract.api.domain.repository.ExternalTariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ApproveIin
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.CancelIin
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ConnectTariff
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ContractInfo
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Details
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.IinData
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.SignStatus
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.VLink

interface TariffContractRepository : ExternalTariffContractRepository {
    suspend fun connectTariff(tariffId: String): ConnectTariff
    suspend fun getApproveIin(): ApproveIin
    suspend fun getCancelIinData(): CancelIin?
    suspend fun getDetails(): Details?
    suspend fun getIinData(): IinData?
    suspend fun getInfo(): ContractInfo?
    suspend fun getSignStatus(tariffId: String): SignStatus
    suspend fun getVLink(tariffId: String): VLink
}
