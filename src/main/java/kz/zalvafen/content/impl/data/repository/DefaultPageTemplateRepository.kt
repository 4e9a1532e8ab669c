/*
 * Loads page content templates from the eshop contents network source and converts each response
 * into a domain model with the mapper for that template type. Every method is one suspending
 * fetch-then-map call, with no caching or state shared between calls.
 */
package kz.zalvafen.content.impl.data.repository

import kz.zalvafen.content.api.domain.model.EsimMainPageTemplate
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.api.domain.model.RefillBalanceTemplate
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.content.impl.data.mapper.EsimMainPageTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.PageTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.RefillBalanceTemplateApiModelMapper
import kz.zalvafen.content.impl.data.source.remote.EshopContentsNetworkDataSource

internal class DefaultPageTemplateRepository(
    private val eshopContentsNetworkDataSource: EshopContentsNetworkDataSource,
    private val pageTemplateApiModelMapper: PageTemplateApiModelMapper,
    private val esimMainPageTemplateApiModelMapper: EsimMainPageTemplateApiModelMapper,
    private val refillBalanceTemplateApiModelMapper: RefillBalanceTemplateApiModelMapper
) : PageTemplateRepository {

    /**
     * Works for any page, because the caller's page id selects which template is fetched and the
     * generic page template mapper converts it.
     */
    override suspend fun getPageTemplate(page: Page): PageTemplate =
        pageTemplateApiModelMapper.map(eshopContentsNetworkDataSource.getPagesTemplate(page.id))

    /**
     * Unlike getPageTemplate, the page id here is fixed to the eSIM main page, so callers pass no
     * argument.
     */
    override suspend fun getEsimMainPageTemplate(): EsimMainPageTemplate =
        esimMainPageTemplateApiModelMapper.map(
            eshopContentsNetworkDataSource.getEsimMainPageTemplate(Page.EsimMainPage.id)
        )

    /**
     * A null response short-circuits through ?.data, so the mapper receives null in that case, and
     * the nullable return type lets it yield no template.
     */
    override suspend fun getRefillBalancePageTemplate(): RefillBalanceTemplate? =
        refillBalanceTemplateApiModelMapper.map(
            eshopContentsNetworkDataSource.getRefillBalanceTemplate(Page.RefillBalance.id)?.data
        )
}
