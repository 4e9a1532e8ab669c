/*
 * Declares storage for one sale order's values, where each save function writes a value that a
 * matching property or getter reads back. Only the payment type is saved and read through suspend
 * functions.
 */
package kz.zalvafen.payment.api.domain.repository

interface CurrentSaleOrderRepository {
    fun saveTariffId(tariffId: Int)
    fun saveSimType(simType: String)
    fun savePhoneNumberPrice(price: Int)
    fun saveSellingPhoneNumber(phoneNumber: String)
    suspend fun savePaymentType(paymentTypeCode: String)
    suspend fun getPaymentType(): String
    fun saveOrderId(orderId: Long)

    val tariffId: Int
    val simType: String
    val phoneNumberPrice: Int
    val sellingPhoneNumber: String
    val orderId: Long
    fun getIsContractTariff(): Boolean
    fun saveIsTariffContract(isContract: Boolean)
}
