/*
 * Supplies the main shop page content: its template, the general and Mnp FAQ lists, support
 * contacts and the selected city name.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.models.content.FaqData
import kz.zalvafen.eshop.domain.models.content.ShopMainPageTemplate
import kz.zalvafen.eshop.domain.models.content.SupportContactNumberData

internal interface EshopMainPageRepository {

    suspend fun getShopMainPageTemplate(): ShopMainPageTemplate
    suspend fun getFaq(): List<FaqData>
    suspend fun getMnpFaq(): List<FaqData>

    /**
     * isShop selects which contact list is returned.
     */
    suspend fun getSupportContactInfo(isShop: Boolean): List<SupportContactNumberData>

    fun getSelectedCityName(): String
}
