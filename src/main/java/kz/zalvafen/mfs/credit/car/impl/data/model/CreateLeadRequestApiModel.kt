/*
 * Request body that names a car model by its id.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class CreateLeadRequestApiModel(
    @SerializedName("carModelId")
    val carModelId: String,
)
