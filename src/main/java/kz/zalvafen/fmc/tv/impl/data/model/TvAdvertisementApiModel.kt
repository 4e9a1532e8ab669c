/*
 * Gson-bound image and action link of the TV advertisement block.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TvAdvertisementApiModel(
    @SerializedName("image")
    val image: String?,
    @SerializedName("actionLink")
    val actionLink: String?
)
