/*
 * Fetches regular-payment category data and package prices from RegularPaymentDataSource and
 * converts the wrapped API responses into domain values. Each method makes one data source call
 * and unwraps the DataApiModel payload. It then either maps the payload or falls back to null or
 * an empty string.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.CategoriesAndServicesApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MainCategoriesApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.CategoriesAndServicesApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MainCategoriesApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.PackagePriceRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.PackagePriceResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.network.RegularPaymentDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.CategoriesAndServices
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RegularPaymentRepository

/**
 * Class delegation forwards every PaymentRepository member not overridden here straight to the
 * injected paymentRepository.
 */
internal class DefaultRegularPaymentRepository(
    private val dataSource: RegularPaymentDataSource,
    private val mainCategoriesApiModelMapper: MainCategoriesApiModelMapper,
    private val categoriesAndServicesApiModelMapper: CategoriesAndServicesApiModelMapper,
    private val paymentRepository: PaymentRepository
) : RegularPaymentRepository,
    PaymentRepository by paymentRepository {

    override suspend fun getMainCategories(): CategoriesAndServices? {
        val data: DataApiModel<MainCategoriesApiModel> =
            dataSource.getMainCategories()

        // A missing payload yields null without calling the mapper. Main categories map to the
        // same CategoriesAndServices type that getCategoriesAndServices returns.
        return data.data?.let { mainCategoriesApiModelMapper.map(it) }
    }

    override suspend fun getCategoriesAndServices(path: String): CategoriesAndServices? {
        val data: DataApiModel<CategoriesAndServicesApiModel> =
            dataSource.getCategoriesAndServices(path)

        // The path goes to the data source unchanged, and a null payload again gives null.
        return data.data?.let { categoriesAndServicesApiModelMapper.map(it) }
    }

    override suspend fun getPackagePrice(fields: Map<String, String>): String {
        val data: DataApiModel<PackagePriceResponseApiModel> =
            dataSource.getPackagePrice(
                PackagePriceRequestApiModel(
                    fields = fields
                )
            )

        // An empty string comes back when either the payload or its amount is null, so callers
        // never receive null here.
        return data.data?.amount ?: ""
    }

}
