/*
 * Builds the domain CategoriesAndServices from the API model. Each category goes through
 * MfsCategoryApiModelMapper, and payment services are built inline in getServices. Null strings
 * become empty strings throughout.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.CategoriesAndServicesApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsServiceApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.CategoriesAndServices
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsPaymentService

internal class CategoriesAndServicesApiModelMapper(
    private val mfsCategoryApiModelMapper: MfsCategoryApiModelMapper
) : Mapper<CategoriesAndServicesApiModel, CategoriesAndServices>() {

    override fun map(from: CategoriesAndServicesApiModel): CategoriesAndServices {
        // A null categories list stays null. Null entries inside it are dropped, because the
        // category mapper returns null for them. A null services list becomes empty.
        return CategoriesAndServices(
            title = from.title ?: "",
            categories = from.categories?.mapNotNull { mfsCategoryApiModelMapper.map(it) },
            services = getServices(from.services) ?: emptyList()
        )
    }

    private fun getServices(
        from: List<MfsServiceApiModel?>?
    ): List<MfsPaymentService>? {
        // Null service entries are skipped, and a missing type is passed to getTypeByNameOrUnknown
        // as an empty string.
        return from?.mapNotNull {
            it?.let { model ->
                MfsPaymentService(
                    title = model.title ?: "",
                    image = model.imgLink ?: "",
                    code = model.code ?: "",
                    type = MfsPaymentService.PaymentServiceType.getTypeByNameOrUnknown(model.type.orEmpty())
                )
            }
        }
    }
}
