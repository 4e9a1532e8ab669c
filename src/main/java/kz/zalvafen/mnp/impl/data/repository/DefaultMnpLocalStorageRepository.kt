/*
 * Implements the porting local-storage contract by forwarding every call unchanged to the eshop
 * local data source. It adds no caching, validation or defaults of its own, so what each getter
 * returns before anything was saved is decided entirely by that data source.
 */
package kz.zalvafen.mnp.impl.data.repository

import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mnp.impl.data.source.local.EshopMnpLocalDataSource

internal class DefaultMnpLocalStorageRepository(
    private val eshopMnpLocalDataSource: EshopMnpLocalDataSource,
) : MnpLocalStorageRepository {

    override fun saveOrderId(orderId: Long) = eshopMnpLocalDataSource.saveOrderId(orderId)

    override fun getOrderId(): Long = eshopMnpLocalDataSource.getOrderId()

    override fun saveTariffId(tariffId: Int) = eshopMnpLocalDataSource.saveTariffId(tariffId)

    override fun getTariffId(): Int = eshopMnpLocalDataSource.getTariffId()

    /**
     * Writes the flag that getIsContractTariff below reads back, although the two names order
     * their words differently.
     */
    override fun saveIsTariffContract(isContract: Boolean) = eshopMnpLocalDataSource.saveIsTariffContract(isContract)

    override fun getIsContractTariff(): Boolean = eshopMnpLocalDataSource.getIsContractTariff()

    override fun saveSimType(simType: String) = eshopMnpLocalDataSource.saveSimType(simType)

    override fun getSimType(): String = eshopMnpLocalDataSource.getSimType()

    override fun savePortingPhoneNumber(portingPhoneNumber: String) = eshopMnpLocalDataSource.savePortingPhoneNumber(portingPhoneNumber)

    override fun getPortingPhoneNumber(): String = eshopMnpLocalDataSource.getPortingPhoneNumber()
}
