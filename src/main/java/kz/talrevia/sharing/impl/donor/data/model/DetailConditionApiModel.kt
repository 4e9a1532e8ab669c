/*
 * Wrapper holding only a conditions URL, parsed from JSON.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class DetailConditionApiModel(
    @SerializedName("url") val url: String?,
)
