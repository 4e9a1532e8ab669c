/*
 * Holds a tariff's terms of service from JSON, where the "header" key is read into name alongside
 * description.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class TermsOfServiceApiModel(
    @SerializedName("header")
    val name: TextApiModel?,
    @SerializedName("description")
    val description: TextApiModel?
)
