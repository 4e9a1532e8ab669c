/*
 * Implements the tariff contract repository: each method makes one request through the network
 * data source and passes the raw response to its own mapper, which turns it into a domain model.
 * The class holds no mutable state, so the calls do not depend on one another's order. The
 * operator is read through a function each time connectTariff runs, which picks the endpoint. In
 * this class only getVLink catches HTTP failures; in every other method, exceptions from the data
 * source or a mapper reach the caller unchanged.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.repository

import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.ApproveIinApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.CancelIInApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.ConnectTariffApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.ContractInfoApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.DetailsApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.IinDataApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.PaymentsApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.SignStatusApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.mapper.VLinkApiModelMapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ConnectTariffRequestApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.source.remote.network.TariffContractNetworkDataSource
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ApproveIin
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.CancelIin
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ConnectTariff
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ContractInfo
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Details
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.IinData
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.SignStatus
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.VLink
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import retrofit2.HttpException

/**
 * Each endpoint has its own mapper, all sharing one data source. operatorType is a function rather
 * than a value, so a change of operator is seen by later connectTariff calls.
 */
internal class DefaultTariffContractRepository(
    private val contractInfoApiModelMapper: ContractInfoApiModelMapper,
    private val tariffContractNetworkDataSource: TariffContractNetworkDataSource,
    private val iinDataApiModelMapper: IinDataApiModelMapper,
    private val cancelIInApiModelMapper: CancelIInApiModelMapper,
    private val approveIinApiModelMapper: ApproveIinApiModelMapper,
    private val signStatusApiModelMapper: SignStatusApiModelMapper,
    private val connectTariffApiModelMapper: ConnectTariffApiModelMapper,
    private val operatorType: () -> OperatorType,
    private val vLinkApiModelMapper: VLinkApiModelMapper,
    private val paymentsApiModelMapper: PaymentsApiModelMapper,
    private val detailsApiModelMapper: DetailsApiModelMapper
) : TariffContractRepository {
    override suspend fun getInfo() = contractInfoApiModelMapper.map(
        tariffContractNetworkDataSource.getContractInfo()
    )

    override suspend fun getIinData() = iinDataApiModelMapper.map(
        tariffContractNetworkDataSource.getIinData()
    )

    override suspend fun getCancelIinData() = cancelIInApiModelMapper.map(
        tariffContractNetworkDataSource.getCancelIin()
    )

    override suspend fun getApproveIin() = approveIinApiModelMapper.map(
        tariffContractNetworkDataSource.getApproveIin()
    )

    /**
     * The tariffId is passed through without checks, so a blank id is sent as is.
     */
    override suspend fun getSignStatus(
        tariffId: String
    ) = signStatusApiModelMapper.map(
        tariffContractNetworkDataSource.getSignStatus(
            tariffId = tariffId
        )
    )

    override suspend fun getVLink(
        tariffId: String
    ) = vLinkApiModelMapper.map(
        // A refusal reaches the screen as the ApiError that it reads (the under-age page).
        try {
            // Only HttpException is caught here, so other network exceptions still reach the
            // caller unconverted.
            tariffContractNetworkDataSource.getVLink(
                tariffId = tariffId
            )
        } catch (e: HttpException) {
            // A new error mapper is built on each failure, and its result is thrown, so
            // vLinkApiModelMapper never runs when the request fails.
            throw DefaultBaseErrorMapper().map(e)
        }
    )

    /**
     * The when is an expression with no else branch, so it must cover every OperatorType, and a
     * new operator value needs its own branch here before this compiles.
     */
    override suspend fun connectTariff(
        tariffId: String
    ) = connectTariffApiModelMapper.map(
        from = when (operatorType()) {
            // Talrevia takes the id wrapped in a request model, while Tele2 takes it as a plain
            // argument. Both responses go to the same mapper.
            OperatorType.Talrevia -> tariffContractNetworkDataSource.connectTalreviaTariff(
                body = ConnectTariffRequestApiModel(
                    tariffId = tariffId
                )
            )
            // Both branches return a response that the same mapper accepts, so the caller gets the
            // same domain type whichever operator is active.
            OperatorType.Tele2 -> tariffContractNetworkDataSource.connectTele2Tariff(
                tariffId = tariffId
            )
        }
    )

    /**
     * The data source call named for sign payments feeds paymentsApiModelMapper, and any failure
     * propagates without conversion.
     */
    override suspend fun getPayments() = paymentsApiModelMapper.map(
        tariffContractNetworkDataSource.getSignPayments()
    )

    /**
     * Like most methods here, this has no error handling, so an HTTP failure surfaces as the raw
     * exception.
     */
    override suspend fun getDetails() = detailsApiModelMapper.map(
        tariffContractNetworkDataSource.getDetails()
    )
}
