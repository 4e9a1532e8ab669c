/*
 * Gson model of one tab, whose code and title are both nullable.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class TabApiModel(
    @SerializedName("code")
    val code: String?,

    @SerializedName("title")
    val title: String?
)
