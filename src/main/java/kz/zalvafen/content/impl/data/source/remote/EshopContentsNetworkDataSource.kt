/*
 * Declares Retrofit suspend calls that fetch eshop content: page templates by numeric page id,
 * support contacts and FAQ filtered by a type query, and a product list template addressed by
 * slug. Each call suspends until the body is parsed into its declared model, wrapped in
 * DataApiModel.
 */
package kz.zalvafen.content.impl.data.source.remote

import kz.zalvafen.content.impl.data.model.EsimMainPageTemplateApiModel
import kz.zalvafen.content.impl.data.model.FaqApiModel
import kz.zalvafen.content.impl.data.model.PageTemplateApiModel
import kz.zalvafen.content.impl.data.model.ProductListTemplateApiModel
import kz.zalvafen.content.impl.data.model.RefillBalanceTemplateApiModel
import kz.zalvafen.content.impl.data.model.ShopMainPageTemplateApiModel
import kz.zalvafen.content.impl.data.model.SupportApiModel
import kz.zalvafen.content.impl.data.model.scoring.TemplateApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EshopContentsNetworkDataSource {

    /**
     * Four methods share this exact path, so the declared return type alone decides how the same
     * JSON shape is parsed.
     */
    @GET("eshop/contents/api/v1/pages/{pageId}/template")
    suspend fun getEsimMainPageTemplate(
        @Path("pageId") pageId: Int
    ): DataApiModel<EsimMainPageTemplateApiModel>

    @GET("eshop/contents/api/v1/support-contacts")
    suspend fun getSupportContactNumbers(
        @Query("type") type: String
    ): DataApiModel<SupportApiModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while paths without
     * it are appended to the base URL's path.
     */
    @GET("/eshop/contents/api/v1/faq")
    suspend fun getFaq(
        @Query("type") type: String,
    ): DataApiModel<List<FaqApiModel>>


    @GET("eshop/contents/api/v1/pages/{pageId}/template")
    suspend fun getRefillBalanceTemplate(
        @Path("pageId") pageId: Int
    ): DataApiModel<RefillBalanceTemplateApiModel>

    @GET("eshop/contents/api/v1/pages/{pageId}/template")
    suspend fun getShopMainPageTemplate(
        @Path("pageId") pageId: Int
    ): DataApiModel<ShopMainPageTemplateApiModel>

    /**
     * Takes no parameters; the slug in the path selects the template, which arrives wrapped in
     * TemplateApiModel.
     */
    @GET("/eshop/contents/api/v2/templates/slug/mobileProductLists")
    suspend fun getProductListsTemplate(
    ): DataApiModel<TemplateApiModel<ProductListTemplateApiModel>>

    @GET("eshop/contents/api/v1/pages/{pageId}/template")
    suspend fun getPagesTemplate(
        @Path("pageId") pageId: Int
    ): DataApiModel<PageTemplateApiModel>

}
