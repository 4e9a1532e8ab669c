/*
 * Response holding only a lead id, which stays null if absent.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName

internal class LeadApiModel(
    @SerializedName("id")
    val id: String?,
)
