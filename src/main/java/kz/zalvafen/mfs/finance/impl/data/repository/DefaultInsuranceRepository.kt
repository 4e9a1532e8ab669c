/*
 * Implements InsuranceRepository on top of InsuranceNetworkDataSource. Each method makes one
 * data-source call with the given product and order ids, then does one of three things: maps the
 * response's data to a domain model, returns a single value from it, or only checks or ignores the
 * response. Most read methods switch to defaultDispatcher only for the mapping step, so the
 * request itself runs in the caller's context. The policy download is the only method that touches
 * disk; it writes a PDF into internalCacheDirectory on ioDispatcher.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.InsuranceTabsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderFeeApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderFormApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.OrderPeriodApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.ProductContactsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.insurance.ProductInfoApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.insurance.HolderApiRequestBody
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OtpApiRequestBody
import kz.zalvafen.mfs.finance.impl.data.model.insurance.PeriodApiRequestBody
import kz.zalvafen.mfs.finance.impl.data.network.InsuranceNetworkDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderFee
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderForm
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderPeriod
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductContacts
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductInfo
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository

/**
 * Each mapper serves one method, except orderFormApiModelMapper, which both createOrderForm and
 * getOrderForm use. Both dispatchers have defaults and can be replaced through the constructor.
 */
class DefaultInsuranceRepository(
    private val insuranceNetworkDataSource: InsuranceNetworkDataSource,
    private val insuranceTabsApiModelMapper: InsuranceTabsApiModelMapper,
    private val productContactsApiModelMapper: ProductContactsApiModelMapper,
    private val productInfoApiModelMapper: ProductInfoApiModelMapper,
    private val orderFormApiModelMapper: OrderFormApiModelMapper,
    private val orderFeeApiModelMapper: OrderFeeApiModelMapper,
    private val orderPeriodApiModelMapper: OrderPeriodApiModelMapper,
    private val internalCacheDirectory: File,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : InsuranceRepository {

    override suspend fun getTabs(): InsuranceTabs {
        val tabs = insuranceNetworkDataSource.getTabs()
        // Only the conversion of tabs.data runs on defaultDispatcher, and it starts after the
        // request above has completed.
        return withContext(defaultDispatcher) { insuranceTabsApiModelMapper.map(tabs.data) }
    }

    override suspend fun getProductContacts(productId: String): ProductContacts {
        val contacts = insuranceNetworkDataSource.getProductContacts(productId)
        return withContext(defaultDispatcher) { productContactsApiModelMapper.map(contacts.data) }
    }

    override suspend fun getProductInfo(productId: String): ProductInfo {
        val productInfo = insuranceNetworkDataSource.getProductInfo(productId)
        return withContext(defaultDispatcher) { productInfoApiModelMapper.map(productInfo.data) }
    }

    override suspend fun createOrderForm(productId: String): OrderForm {
        val orderForm = insuranceNetworkDataSource.createOrderForm(productId)
        return withContext(defaultDispatcher) { orderFormApiModelMapper.map(orderForm.data) }
    }

    override suspend fun getOrderForm(productId: String, orderId: String): OrderForm {
        val orderForm = insuranceNetworkDataSource.getOrderForm(productId, orderId)
        return withContext(defaultDispatcher) { orderFormApiModelMapper.map(orderForm.data) }
    }

    override suspend fun addHolder(productId: String, orderId: String, iin: String, fullName: String?) {
        // The value returned by this call is not inspected here, unlike in editHolder and
        // deleteHolder. A null fullName is put into the request body as is.
        insuranceNetworkDataSource.addHolder(productId, orderId, HolderApiRequestBody(iin, fullName))
    }

    override suspend fun editHolder(productId: String, orderId: String, holder: OrderForm.Holder) {
        val editHolder =
            insuranceNetworkDataSource.editHolder(productId, orderId, holder.id, HolderApiRequestBody(holder.iin, holder.fullName))
        // The result is discarded, so the call matters only for any exception it raises, which
        // propagates to the caller.
        editHolder.getBodyNullOrThrow()
    }

    override suspend fun deleteHolder(productId: String, orderId: String, holderId: String) {
        val deleteHolder = insuranceNetworkDataSource.deleteHolder(productId, orderId, holderId)
        deleteHolder.getBodyNullOrThrow()
    }

    override suspend fun calculateFee(productId: String, orderId: String): OrderFee {
        val fee = insuranceNetworkDataSource.calculateFee(productId, orderId)
        // Unlike the earlier read methods, this mapping runs in the caller's context instead of on
        // defaultDispatcher.
        return orderFeeApiModelMapper.map(fee.data)
    }

    override suspend fun getOrderPeriod(productId: String, orderId: String): OrderPeriod {
        val orderPeriod = insuranceNetworkDataSource.getOrderPeriod(productId, orderId)
        // The response may be null, so the mapper receives null when either the response or its
        // data is missing.
        return orderPeriodApiModelMapper.map(orderPeriod?.data)
    }

    override suspend fun updateOrderPeriod(productId: String, orderId: String, startDate: String, endDate: String) {
        val orderPeriod =
            insuranceNetworkDataSource.updateOrderPeriod(productId, orderId, PeriodApiRequestBody(startDate, endDate))
        orderPeriod.getBodyNullOrThrow()
    }

    override suspend fun sendOtp(productId: String, orderId: String): Int {
        val orderOtp = insuranceNetworkDataSource.sendOtp(productId, orderId)
        // When data is null this returns 0 rather than failing, so a caller cannot tell a missing
        // value from a retryAfter of 0.
        return orderOtp.data?.retryAfter ?: 0
    }

    override suspend fun confirmPayment(productId: String, orderId: String, otp: String) {
        val confirmPayment = insuranceNetworkDataSource.confirmPayment(productId, orderId, OtpApiRequestBody(otp))
        confirmPayment.getBodyNullOrThrow()
    }

    override suspend fun getOrderPolicyFile(productId: String, orderId: String): File {
        val response = insuranceNetworkDataSource.getOrderPolicyFile(productId, orderId)
        // The name depends only on orderId: for example, orderId 42 gives insurancePolicy_42.pdf.
        // Downloading the same order again therefore overwrites the earlier file.
        val policyFileName = "insurancePolicy_$orderId.pdf"
        // Copy the downloaded policy into the cache directory
        return withContext(ioDispatcher) {
            val file = File(internalCacheDirectory, policyFileName)
            // Each use block closes its stream even if copying throws, and both the blocking read
            // and the write run on ioDispatcher.
            response.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            // The returned File points into internalCacheDirectory and is fully written once this
            // block returns.
            file
        }
    }
}
