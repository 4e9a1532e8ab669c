package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.source.MobileNumbersLocalDataSource
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository

/**
 * This adds no state or logic of its own. Each value lives only in MobileNumbersLocalDataSource,
 * and unsaved values are whatever that source returns.
 */
class DefaultCurrentSaleOrderRepository(
    private val mobileNumbersLocalDataSource: MobileNumbersLocalDataSource,
) : CurrentSaleOrderRepository {

    override fun saveOrderId(orderId: Long) {
        mobileNumbersLocalDataSource.saveOrderId(orderId)
    }

    override fun getOrderId(): Long = mobileNumbersLocalDataSource.getOrderId()

    override fun saveSimType(simType: String) {
        mobileNumbersLocalDataSource.saveSimType(simType)
    }

    override fun getSimType(): String = mobileNumbersLocalDataSource.getSimType()

    override fun saveSellingPhoneNumber(phoneNumber: String) {
        mobileNumbersLocalDataSource.saveSellingPhoneNumber(phoneNumber)
    }

    override fun getSellingPhoneNumber(): String =
        mobileNumbersLocalDataSource.getSellingPhoneNumber()

    override fun savePhoneNumberPrice(price: Int) {
        mobileNumbersLocalDataSource.savePhoneNumberPrice(price)
    }

    override fun getPhoneNumberPrice(): Int = mobileNumbersLocalDataSource.getPhoneNumberPrice()

    /**
     * Only the payment type accessors suspend, so they must be called from a coroutine.
     */
    override suspend fun savePaymentType(paymentTypeCode: String) {
        mobileNumbersLocalDataSource.savePaymentType(paymentTypeCode)
    }

    override suspend fun getPaymentType(): String = mobileNumbersLocalDataSource.getPaymentType()

    override fun saveTariffId(tariffId: Int) {
        mobileNumbersLocalDataSource.saveTariffId(tariffId)
    }

    override fun getTariffId(): Int = mobileNumbersLocalDataSource.getTariffId()

    override fun saveIsTariffContract(isContract: Boolean) {
        mobileNumbersLocalDataSource.saveIsTariffContract(isContract)
    }

    override fun getIsContractTariff(): Boolean = mobileNumbersLocalDataSource.getIsContractTariff()

}
