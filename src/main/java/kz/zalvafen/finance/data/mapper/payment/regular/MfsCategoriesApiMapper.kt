/*
 * Maps the regular-payment category payload into MfsCategoryData. It converts the category list
 * and the service list independently, and each item keeps its position, title, image link, code,
 * path and disabled flag.
 */
package kz.zalvafen.finance.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.data.model.payment.regular.MfsCategoriesApiModel
import kz.zalvafen.finance.domain.model.payment.regular.MfsCategory
import kz.zalvafen.finance.domain.model.payment.regular.MfsCategoryData
import kz.zalvafen.finance.domain.model.payment.regular.MfsPaymentService

class MfsCategoriesApiMapper : Mapper<MfsCategoriesApiModel.MfsCategoryDataApiModel, MfsCategoryData>() {
    override fun map(from: MfsCategoriesApiModel.MfsCategoryDataApiModel) = MfsCategoryData(
        categories = getCategories(from),
        services = getServices(from)
    )

    /**
     * Because of the safe call, categories is null, not empty, when the payload has no categories
     * list.
     */
    private fun getCategories(from: MfsCategoriesApiModel.MfsCategoryDataApiModel) = from.categories?.map {
        MfsCategory(
            title = it.title,
            imageUrl = it.imgLink,
            identifier = it.code,
            path = it.path,
            disabled = it.disabled
        )
    }

    /**
     * Services are read without a null check, and unlike categories, each service also carries its
     * templateId.
     */
    private fun getServices(from: MfsCategoriesApiModel.MfsCategoryDataApiModel) = from.services.map {
        MfsPaymentService(
            title = it.title,
            imageUrl = it.imgLink,
            identifier = it.code,
            templateId = it.templateId,
            path = it.path,
            disabled = it.disabled
        )
    }
}
