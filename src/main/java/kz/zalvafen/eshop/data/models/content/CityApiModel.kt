/*
 * Gson-mapped city record; @Keep preserves it for reflection, and any key missing from the JSON
 * leaves its field null.
 */
package kz.zalvafen.eshop.data.models.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CityApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("name")
    val name: String?
)
