/*
 * Implements CurrentSaleOrderRepository by passing each save and read to
 * MobileNumbersLocalDataSource, so the order id, SIM type, selling number, its price, payment
 * type, tariff id and contract flag live in that source. The repository keeps no state of its own,
 * and every getter queries the source again on each access. Reading a value before its matching
 * save returns whatever the source yields.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.source.MobileNumbersLocalDataSource
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository

internal class DefaultCurrentSaleOrderRepository(
    private val mobileNumbersLocalDataSource: MobileNumbersLocalDataSource,
) : CurrentSaleOrderRepository {

    override fun saveOrderId(orderId: Long) {
        mobileNumbersLocalDataSource.saveOrderId(orderId)
    }

    override val orderId: Long get() = mobileNumbersLocalDataSource.getOrderId()

    override fun saveSimType(simType: String) {
        mobileNumbersLocalDataSource.saveSimType(simType)
    }

    override val simType: String get() = mobileNumbersLocalDataSource.getSimType()

    override fun saveSellingPhoneNumber(phoneNumber: String) {
        mobileNumbersLocalDataSource.saveSellingPhoneNumber(phoneNumber)
    }

    override val sellingPhoneNumber: String get() =
        mobileNumbersLocalDataSource.getSellingPhoneNumber()

    override fun savePhoneNumberPrice(price: Int) {
        mobileNumbersLocalDataSource.savePhoneNumberPrice(price)
    }

    override val phoneNumberPrice: Int get() = mobileNumbersLocalDataSource.getPhoneNumberPrice()

    /**
     * Only the payment type calls are suspend, so they need a coroutine, unlike the other
     * accessors.
     */
    override suspend fun savePaymentType(paymentTypeCode: String) {
        mobileNumbersLocalDataSource.savePaymentType(paymentTypeCode)
    }

    override suspend fun getPaymentType(): String = mobileNumbersLocalDataSource.getPaymentType()

    override fun saveTariffId(tariffId: Int) {
        mobileNumbersLocalDataSource.saveTariffId(tariffId)
    }

    override val tariffId: Int get() = mobileNumbersLocalDataSource.getTariffId()

    override fun saveIsTariffContract(isContract: Boolean) {
        mobileNumbersLocalDataSource.saveIsTariffContract(isContract)
    }

    override fun getIsContractTariff(): Boolean = mobileNumbersLocalDataSource.getIsContractTariff()

}
