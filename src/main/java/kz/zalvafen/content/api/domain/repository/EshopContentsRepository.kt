/*
 * Declares suspending lookups for shop content, so each must be called from a coroutine. No return
 * type is nullable, so implementations must return a value or throw.
 */
package kz.zalvafen.content.api.domain.repository

import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.content.api.domain.model.ShopMainPageTemplate
import kz.zalvafen.content.api.domain.model.SupportContactNumber
import kz.zalvafen.content.api.domain.model.SupportContactsType

interface EshopContentsRepository {
    suspend fun getProductGiftIconUrl(): String
    /**
     * Takes the FAQ kind as a plain String, while getSupportContactInfo takes a
     * SupportContactsType.
     */
    suspend fun getFaq(type: String): List<Faq>
    suspend fun getSupportContactInfo(type: SupportContactsType): List<SupportContactNumber>
    suspend fun getShopMainPageTemplate(): ShopMainPageTemplate
}
