/*
 * City entry with a numeric id, a string guid and a name in the shared TextApiModel shape, each of
 * which may be null.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class CityApiModel(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("guid")
    val guid: String?,

    @SerializedName("name")
    val name: TextApiModel?
)
