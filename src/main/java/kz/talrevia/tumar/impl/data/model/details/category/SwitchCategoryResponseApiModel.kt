/*
 * Gson-mapped reply holding a server message, which may be null.
 */
package kz.talrevia.tumar.impl.data.model.details.category

import com.google.gson.annotations.SerializedName

data class SwitchCategoryResponseApiModel(
    @SerializedName("message")
    val message: String?,
)
