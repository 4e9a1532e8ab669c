/*
 * Declares the module-internal suspending steps of an insurance order. They cover browsing tabs,
 * product info and contacts, creating or reloading an order form, setting its period, and managing
 * holders. They also cover calculating the fee, sending and confirming an OTP, and downloading the
 * policy as a File. Every step after createOrderForm is addressed by a productId and orderId pair.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import java.io.File

import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderFee
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderForm
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderPeriod
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductContacts
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductInfo

internal interface InsuranceRepository {

    suspend fun getTabs(): InsuranceTabs
    suspend fun getProductInfo(productId: String): ProductInfo
    suspend fun getProductContacts(productId: String): ProductContacts
    suspend fun createOrderForm(productId: String): OrderForm
    /**
     * Unlike createOrderForm, the result is nullable, so callers must handle a missing form.
     */
    suspend fun getOrderForm(productId: String, orderId: String): OrderForm?
    suspend fun updateOrderPeriod(
        productId: String,
        orderId: String,
        startDate: String,
        endDate: String
    )
    suspend fun getOrderPeriod(productId: String, orderId: String): OrderPeriod
    /**
     * Here iin is required and fullName is optional. editHolder takes a whole Holder, while
     * deleteHolder takes only its id.
     */
    suspend fun addHolder(productId: String, orderId: String, iin: String, fullName: String?)
    suspend fun editHolder(productId: String, orderId: String, holder: OrderForm.Holder)
    suspend fun deleteHolder(productId: String, orderId: String, holderId: String)
    suspend fun calculateFee(productId: String, orderId: String): OrderFee
    /**
     * Returns an Int for the same productId and orderId pair that confirmPayment later receives.
     */
    suspend fun sendOtp(productId: String, orderId: String): Int
    /**
     * Takes the OTP as a String for the order addressed by the pair.
     */
    suspend fun confirmPayment(productId: String, orderId: String, otp: String)
    suspend fun getOrderPolicyFile(productId: String, orderId: String): File
}
