/*
 * Gson fills this from a button's JSON object: a title text element plus type, action and
 * actionType strings, each null when its key is absent.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

class ButtonApiModel(
    @SerializedName("title") val title: TextApiModel?,
    @SerializedName("type") val type: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("actionType") val actionType: String?
)
