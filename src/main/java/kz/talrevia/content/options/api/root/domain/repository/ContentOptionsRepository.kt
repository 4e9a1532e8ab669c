/*
 * Declares a suspending source of content options for a page type, which callers may pass as null.
 */
package kz.talrevia.content.options.api.root.domain.repository

import kz.talrevia.content.options.api.root.domain.model.ContentOptions
import kz.talrevia.content.options.api.root.domain.model.PageType

interface ContentOptionsRepository {

    suspend fun getContentOptions(pageType: PageType?): ContentOptions

}
