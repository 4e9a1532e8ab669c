/*
 * Request body that Gson serializes to turn a group of categories on or off together.
 */
package kz.talrevia.tumar.impl.data.model.details.category

import com.google.gson.annotations.SerializedName

class SwitchCategoryRequestApiModel(
    @SerializedName("categoryIds")
    val categoryIds: List<Int>, // categories ids
    @SerializedName("enabled")
    val enabled: Boolean, // switch value
)
