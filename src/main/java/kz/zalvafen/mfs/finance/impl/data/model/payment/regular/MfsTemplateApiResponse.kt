/*
 * Gson model of a payment template response: a data object with service name, provider codes and
 * pages, each page holding input fields and optional actions.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.finance.impl.domain.model.language.MfsText

data class MfsTemplateApiResponse(
    @SerializedName("data")
    val data: MfsInputFieldDataApiResponse
) {
    data class MfsInputFieldDataApiResponse(
        @SerializedName("serviceName")
        val serviceName: MfsText?,
        @SerializedName("providerCode")
        val providerCode: String?,
        @SerializedName("providerServiceCode")
        val providerServiceCode: String?,
        @SerializedName("pages")
        val pages: List<MfsPageResponseApi>
    ) {
        /**
         * Input fields come from the JSON key items; actions, unannotated, maps by its property
         * name.
         */
        data class MfsPageResponseApi(
            @SerializedName("items")
            val inputFields: List<InputFieldApiResponse>,
            val actions: List<MfsActionApiResponse>? = null
        )
    }
}
