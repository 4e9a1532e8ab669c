/*
 * Gson model of one slot, whose title and code are null when absent.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class SlotApiModel(
    @SerializedName("title")
    val title: String?,

    @SerializedName("code")
    val code: String?
)
