/*
 * Gson model of a selectable item: a nullable code paired with a nullable MfsText title.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.finance.impl.domain.model.language.MfsText

data class PickItemResponseApi(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: MfsText?,
)
