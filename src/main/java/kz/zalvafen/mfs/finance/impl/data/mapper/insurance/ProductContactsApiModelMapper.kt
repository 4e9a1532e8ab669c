/*
 * Turns a contacts response into ProductContacts. It maps each item's title, value, image link and
 * deeplink with empty-string defaults and copies the button link. A null response gives no items.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.insurance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.insurance.ProductContactsApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductContacts

class ProductContactsApiModelMapper : Mapper<ProductContactsApiModel, ProductContacts>() {
    override fun map(from: ProductContactsApiModel?): ProductContacts {
        val items = from?.items?.map { ProductContacts.Item(it.title.orEmpty(), it.value.orEmpty(), it.imageLink.orEmpty(), it.deeplink.orEmpty()) }.orEmpty()
        val buttonLink = from?.buttonLink.orEmpty()
        return ProductContacts(items, buttonLink)
    }
}
