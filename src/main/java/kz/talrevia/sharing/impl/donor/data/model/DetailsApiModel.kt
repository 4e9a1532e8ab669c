/*
 * Titled details block whose conditions link nests a DetailConditionApiModel.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class DetailsApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("showConditions") val showConditions: DetailConditionApiModel?,
)
