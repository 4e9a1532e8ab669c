/*
 * Declares paired save and get calls for order, tariff, SIM and porting-number values held in
 * local storage.
 */
package kz.zalvafen.mnp.api.domain.repository

interface MnpLocalStorageRepository {
    fun saveOrderId(orderId: Long)

    fun getOrderId(): Long

    fun saveTariffId(tariffId: Int)

    fun getTariffId(): Int

    fun saveIsTariffContract(isContract: Boolean)

    /**
     * Reads back the flag written by saveIsTariffContract, despite the different word order.
     */
    fun getIsContractTariff(): Boolean

    fun saveSimType(simType: String)

    fun getSimType(): String

    fun savePortingPhoneNumber(portingPhoneNumber: String)

    fun getPortingPhoneNumber(): String
}
