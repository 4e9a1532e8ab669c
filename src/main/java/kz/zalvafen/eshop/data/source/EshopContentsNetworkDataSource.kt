/*
 * Declares Retrofit GET endpoints that fetch content-service data: page templates, FAQ lists and
 * support contacts, each wrapped in DataApiModel. Three methods share the pages/{id}/template path
 * and differ only in the model the JSON is parsed into, so the caller must pick the method that
 * matches the page it asks for. The shop main page fixes its id at 3. Paths with a leading slash
 * resolve from the host root in Retrofit, while the others are appended to the base URL's path.
 */
package kz.zalvafen.eshop.data.source

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.eshop.data.models.content.EsimMainPageTemplateApiModel
import kz.zalvafen.eshop.data.models.content.FaqApiModel
import kz.zalvafen.eshop.data.models.content.PageTemplateApiModel
import kz.zalvafen.eshop.data.models.content.PhoneValidationTemplateApiModel
import kz.zalvafen.eshop.data.models.content.ShopMainPageTemplateApiModel
import kz.zalvafen.eshop.data.models.content.SupportApiModel
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Every method is a suspend function, so it must be called from a coroutine. A non-2xx response
 * makes Retrofit throw HttpException instead of returning a model.
 */
interface EshopContentsNetworkDataSource {

    /**
     * Get page template.
     */
    @GET("eshop/contents/api/v1/pages/{pageId}/template")
    suspend fun getPagesTemplate(@Path("pageId") pageId: Int): DataApiModel<PageTemplateApiModel>

    /**
     * Get eSIM main page template.
     */
    @GET("eshop/contents/api/v1/pages/{pageId}/template")
    suspend fun getEsimMainPageTemplate(@Path("pageId") pageId: Int): DataApiModel<EsimMainPageTemplateApiModel>

    /**
     * Get list of FAQ.
     */
    @GET("/eshop/contents/faq")
    suspend fun getFaq(): DataApiModel<List<FaqApiModel>>

    /**
     * Get list of FAQ for MNP flow.
     */
    @GET("/eshop/contents/faq/mnp")
    suspend fun getMnpFaq(): DataApiModel<List<FaqApiModel>>

    /**
     * Get MNP support contact numbers.
     */
    @GET("/eshop/contents/mnp/support-contacts")
    suspend fun getMnpSupportContactNumbers(): DataApiModel<SupportApiModel>

    /**
     * Get shop main page template.
     */
    @GET("eshop/contents/api/v1/pages/3/template")
    suspend fun getShopMainPageTemplate(): DataApiModel<ShopMainPageTemplateApiModel>

    /**
     * Get phone validation template.
     */
    @GET("eshop/contents/api/v1/pages/{categoryId}/template")
    suspend fun getPhoneValidationTemplate(
        @Path("categoryId") categoryId: Int
    ): DataApiModel<PhoneValidationTemplateApiModel>

    /**
     * Get shop support contact numbers.
     */
    @GET("eshop/contents/contract-smartphones/support")
    suspend fun getShopSupportContactNumbers(): DataApiModel<SupportApiModel>
}
