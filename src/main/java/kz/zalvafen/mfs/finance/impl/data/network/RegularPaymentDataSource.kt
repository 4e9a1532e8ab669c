/*
 * Loads the payment catalogue in two levels: the top categories first, then the subcategories and
 * services under one category code. It also asks the server for a package price. Each response is
 * wrapped in DataApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.CategoriesAndServicesApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MainCategoriesApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.PackagePriceRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.PackagePriceResponseApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RegularPaymentDataSource {

    @GET("mfs/contents/v1/payments/categories")
    suspend fun getMainCategories(): DataApiModel<MainCategoriesApiModel>

    /**
     * Takes the category code as a path segment, which Retrofit URL-encodes before the request is
     * sent.
     */
    @GET("mfs/contents/v1/payments/categories/{code}/services")
    suspend fun getCategoriesAndServices(
        @Path("code") code: String
    ): DataApiModel<CategoriesAndServicesApiModel>

    @POST("mfs/payments/package/price")
    suspend fun getPackagePrice(
        @Body form: PackagePriceRequestApiModel
    ): DataApiModel<PackagePriceResponseApiModel>
}
