/*
 * Gson model with a single nullable id read from JSON field "id".
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import com.google.gson.annotations.SerializedName

data class AcceptStockDTO(
    @SerializedName("id") val id: String?
)
