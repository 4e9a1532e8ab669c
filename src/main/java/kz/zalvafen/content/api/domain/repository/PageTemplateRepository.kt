/*
 * Declares suspending template lookups. All three return nullable types, so callers must handle a
 * null result.
 */
package kz.zalvafen.content.api.domain.repository

import kz.zalvafen.content.api.domain.model.EsimMainPageTemplate
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.api.domain.model.RefillBalanceTemplate

interface PageTemplateRepository {
    /**
     * Generic lookup keyed by Page; the two other templates have their own methods.
     */
    suspend fun getPageTemplate(page: Page): PageTemplate?
    suspend fun getRefillBalancePageTemplate(): RefillBalanceTemplate?
    suspend fun getEsimMainPageTemplate(): EsimMainPageTemplate?
}
