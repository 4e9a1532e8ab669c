package kz.zalvafen.phone.registration.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.ApiErrorDataBody

/**
 * E-sign eligibility of an order: a bottom sheet comes only when the order can't be e-signed.
 */
data class EsignEligibilityApiModel(
    @SerializedName("bottomSheet")
    val bottomSheet: ApiErrorDataBody.BottomSheetApiModel?
)
