/*
 * Fetches e-shop main-page content from the network source and maps each response's data payload
 * into domain models with the injected mappers. The selected city name is the one value that comes
 * from the local source. Each suspend method makes one network call, unwraps data and then maps
 * it. No state is kept between calls.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.mapper.content.FaqApiModelMapper
import kz.zalvafen.eshop.data.mapper.content.ShopMainPageTemplateApiModelMapper
import kz.zalvafen.eshop.data.mapper.content.SupportContactNumberApiModelMapper
import kz.zalvafen.eshop.data.source.EshopContentsNetworkDataSource
import kz.zalvafen.eshop.data.source.EshopLocalDataSource
import kz.zalvafen.eshop.domain.models.content.FaqData
import kz.zalvafen.eshop.domain.models.content.ShopMainPageTemplate
import kz.zalvafen.eshop.domain.models.content.SupportContactNumberData
import kz.zalvafen.eshop.domain.repository.EshopMainPageRepository

class DefaultEshopMainPageRepository(
    private val networkDataSource: EshopContentsNetworkDataSource,
    private val faqApiModelMapper: FaqApiModelMapper,
    private val eshopLocalDataSource: EshopLocalDataSource,
    private val supportContactNumberApiModelMapper: SupportContactNumberApiModelMapper,
    private val shopMainPageTemplateApiModelMapper: ShopMainPageTemplateApiModelMapper,
) : EshopMainPageRepository {

    /**
     * A null data payload gives an empty list rather than an error, and items are mapped one by
     * one in their original order.
     */
    override suspend fun getFaq(): List<FaqData> {
        return networkDataSource
            .getFaq()
            .data
            ?.map(faqApiModelMapper::map).orEmpty()
    }

    override suspend fun getMnpFaq(): List<FaqData> {
        return networkDataSource
            .getMnpFaq()
            .data
            ?.map(faqApiModelMapper::map).orEmpty()
    }

    /**
     * isShop picks the endpoint: false reads the MNP support numbers and true reads the shop ones.
     * A null data or a null support list gives an empty list.
     */
    override suspend fun getSupportContactInfo(isShop: Boolean): List<SupportContactNumberData> {
        val apiModel = if (!isShop) {
            networkDataSource.getMnpSupportContactNumbers()
        } else {
            networkDataSource.getShopSupportContactNumbers()
        }

        return apiModel
            .data
            ?.support
            ?.map(supportContactNumberApiModelMapper::map).orEmpty()
    }

    /**
     * Not suspend: the name is read synchronously from the local source, not over the network.
     */
    override fun getSelectedCityName(): String {
        return eshopLocalDataSource.selectedCityName
    }

    /**
     * Unlike the list methods, this has no empty fallback, so a null data payload throws
     * NullPointerException at !! before mapping.
     */
    override suspend fun getShopMainPageTemplate(): ShopMainPageTemplate {
        return networkDataSource.getShopMainPageTemplate()
            .data!!
            .let(shopMainPageTemplateApiModelMapper::map)
    }
}
