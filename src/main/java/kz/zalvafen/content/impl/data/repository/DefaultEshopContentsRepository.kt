/*
 * Fetches e-shop content through the network data source and turns each payload into a domain
 * model, with one injected mapper for each content kind. List results fall back to an empty list
 * when the payload is missing, but the main page template has no fallback.
 */
package kz.zalvafen.content.impl.data.repository

import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.model.ShopMainPageTemplate
import kz.zalvafen.content.api.domain.model.SupportContactNumber
import kz.zalvafen.content.api.domain.model.SupportContactsType
import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.content.impl.data.mapper.FaqApiModelMapper
import kz.zalvafen.content.impl.data.mapper.ProductGiftIconApiModelMapper
import kz.zalvafen.content.impl.data.mapper.ShopMainPageTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.SupportContactNumberApiModelMapper
import kz.zalvafen.content.impl.data.source.remote.EshopContentsNetworkDataSource

class DefaultEshopContentsRepository(
    private val networkDataSource: EshopContentsNetworkDataSource,
    private val faqApiModelMapper: FaqApiModelMapper,
    private val supportContactNumberApiModelMapper: SupportContactNumberApiModelMapper,
    private val shopMainPageTemplateApiModelMapper: ShopMainPageTemplateApiModelMapper,
    private val productGiftIconApiModelMapper: ProductGiftIconApiModelMapper
) : EshopContentsRepository {

    /**
     * A null data payload yields an empty list rather than an error.
     */
    override suspend fun getFaq(type: String): List<Faq> {
        return networkDataSource.getFaq(type)
            .data
            ?.map { faqApiModelMapper.map(it) }
            ?: listOf()
    }

    /**
     * Sends the type's id, and returns an empty list if either data or its support list is null.
     */
    override suspend fun getSupportContactInfo(type: SupportContactsType): List<SupportContactNumber> {
        return networkDataSource.getSupportContactNumbers(type.id)
            .data
            ?.support
            ?.map { supportContactNumberApiModelMapper.map(it) }
            ?: listOf()
    }

    /**
     * If data is null, the let is skipped and the !! throws a NullPointerException to the caller.
     */
    override suspend fun getShopMainPageTemplate(): ShopMainPageTemplate {
        return networkDataSource.getShopMainPageTemplate(Page.ShopMain.id)
            .data
            ?.let { shopMainPageTemplateApiModelMapper.map(it) }!!
    }

    /**
     * The whole response, not only its data field, goes to the mapper, which alone decides the
     * returned URL.
     */
    override suspend fun getProductGiftIconUrl(): String {
        return networkDataSource.getProductListsTemplate()
            .let { productGiftIconApiModelMapper.map(it) }
    }
}
