/*
 * Converts a nullable API response into non-null domain categories, contacts and a banner image. A
 * missing list becomes an empty one and null list entries are dropped. A null id becomes 0 and a
 * null text field becomes an empty string, so the result never holds nulls.
 */
package kz.zalvafen.communication.faq.impl.data.mapper

import kz.zalvafen.communication.faq.impl.data.model.CategoriesApiModel
import kz.zalvafen.communication.faq.impl.domain.model.Categories
import kz.zalvafen.communication.faq.impl.domain.model.Category
import kz.zalvafen.communication.faq.impl.domain.model.Contact
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class CategoriesApiMapper : Mapper<DataApiModel<CategoriesApiModel>, Categories>() {

    override fun map(from: DataApiModel<CategoriesApiModel>): Categories = Categories(
        categories = from.data?.categories?.map { apiModel ->
            apiModel?.let {
                // An entry list like [a, null, b] first maps to [Category(a), null, Category(b)],
                // and filterNotNull then leaves two items. Every entry without an id gets 0, so
                // ids here can repeat.
                Category(
                    id = it.id ?: 0,
                    actionType = it.actionType.orEmpty(),
                    title = it.title.orEmpty(),
                    icon = it.icon.orEmpty(),
                    slug = it.slug.orEmpty()
                )
            }
        }.orEmpty().filterNotNull(),
        contacts = from.data?.contacts?.map { apiModel ->
            apiModel?.let {
                // Contacts follow the same rules as categories. A null icon or contact value
                // becomes an empty string rather than being skipped.
                Contact(
                    id = it.id ?: 0,
                    title = it.title.orEmpty(),
                    description = it.description.orEmpty(),
                    contact = it.contact.orEmpty(),
                    icon = it.icon.orEmpty()
                )
            }
        }.orEmpty().filterNotNull(),
        bannerImg = from.data?.bannerImg.orEmpty()
    )
}
