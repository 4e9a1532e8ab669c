/*
 * Declares the contract for loading a Page by its URL.
 */
package kz.zalvafen.page.api.domain.repository

import kz.zalvafen.page.api.domain.model.Page

interface PageRepository {

    suspend fun getPage(
        url: String
    ): Page

}
