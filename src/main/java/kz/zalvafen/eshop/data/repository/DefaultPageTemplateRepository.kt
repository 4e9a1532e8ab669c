/*
 * Fetches page templates from the content network source by page id and passes the whole response,
 * not a data field, to the matching mapper.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.mapper.content.EsimMainPageTemplateApiModelMapper
import kz.zalvafen.eshop.data.mapper.content.PageTemplateApiModelMapper
import kz.zalvafen.eshop.data.source.EshopContentsNetworkDataSource
import kz.zalvafen.eshop.domain.models.content.EsimMainPageTemplate
import kz.zalvafen.eshop.domain.models.content.Page
import kz.zalvafen.eshop.domain.models.content.PageTemplate
import kz.zalvafen.eshop.domain.repository.PageTemplateRepository

internal class DefaultPageTemplateRepository(
    private val eshopContentsNetworkDataSource: EshopContentsNetworkDataSource,
    private val pageTemplateApiModelMapper: PageTemplateApiModelMapper,
    private val esimMainPageTemplateApiModelMapper: EsimMainPageTemplateApiModelMapper,
) : PageTemplateRepository {
    /**
     * The page's id selects which template is fetched, and the raw response goes to the mapper
     * unchanged, with no unwrapping here.
     */
    override suspend fun getPageTemplate(page: Page): PageTemplate {
        return pageTemplateApiModelMapper.map(
            eshopContentsNetworkDataSource.getPagesTemplate(page.id)
        )
    }
    /**
     * Always requests the fixed EsimMainPage id, so the caller cannot choose the page, and maps
     * the result with a separate Esim mapper.
     */
    override suspend fun getEsimMainPageTemplate(): EsimMainPageTemplate {
        return esimMainPageTemplateApiModelMapper.map(
            eshopContentsNetworkDataSource.getEsimMainPageTemplate(Page.EsimMainPage.id)
        )
    }
}
