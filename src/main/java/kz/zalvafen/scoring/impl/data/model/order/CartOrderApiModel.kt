/*
 * Gson-mapped cart entry that holds only a nullable numeric id.
 */
package kz.zalvafen.scoring.impl.data.model.order

import com.google.gson.annotations.SerializedName

data class CartOrderApiModel(
    @SerializedName("id")
    val id: Int?
)
