/*
 * Declares Retrofit suspend calls that each fetch one fixed, slug-named v2 template with no
 * parameters: the payment error page, the scoring result, the product page tariffs and the
 * same-day delivery banner.
 */
package kz.zalvafen.content.impl.data.source.remote

import kz.zalvafen.content.impl.data.model.RentRouterDayDeliveryTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.TemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.payment.ScoringErrorPaymentTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.status.ScoringStatusDataApiModel
import kz.zalvafen.content.impl.data.model.scoring.tariff.ScoringTariffTemplateApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface EshopTemplateNetworkDataSource {

    @GET("/eshop/contents/api/v2/templates/slug/mobilePaymentErrorPage")
    suspend fun getScoringErrorPaymentTemplate(
    ): DataApiModel<TemplateApiModel<ScoringErrorPaymentTemplateApiModel>>

    /**
     * Unlike the other calls here, this one parses straight into ScoringStatusDataApiModel with no
     * TemplateApiModel wrapper.
     */
    @GET("/eshop/contents/api/v2/templates/slug/scoringResult")
    suspend fun getScoringStatusTemplate(
    ): DataApiModel<ScoringStatusDataApiModel>

    @GET("/eshop/contents/api/v2/templates/slug/mobileProductPageTariffs")
    suspend fun getScoringTariffTemplate(
    ): DataApiModel<TemplateApiModel<ScoringTariffTemplateApiModel>>

    @GET("/eshop/contents/api/v2/templates/slug/mobileSameDayDeliveryBanner")
    suspend fun getRentRouterDeliveryTemplate(
    ): DataApiModel<TemplateApiModel<RentRouterDayDeliveryTemplateApiModel>>
}
