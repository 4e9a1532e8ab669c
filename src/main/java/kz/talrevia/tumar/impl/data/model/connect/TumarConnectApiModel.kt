/*
 * Holds one JSON object's fields, filled by Gson through the @SerializedName key on each property.
 */
package kz.talrevia.tumar.impl.data.model.connect

import com.google.gson.annotations.SerializedName
import kz.talrevia.core.api.model.ClassicButtonApiModel

/**
 * Every property is nullable, so a key absent from the JSON is left null; the button reuses
 * ClassicButtonApiModel.
 */
data class TumarConnectApiModel(
    @SerializedName("serviceId")
    val serviceId: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("warningText")
    val warningText: String?,
    @SerializedName("button")
    val button: ClassicButtonApiModel?
)
