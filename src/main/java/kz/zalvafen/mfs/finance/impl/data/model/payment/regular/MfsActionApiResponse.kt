/*
 * JSON model of an action listing required input codes, a target view and a URL, with fieldPath
 * read from the key fieldName.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class MfsActionApiResponse(
    val requiredInputFieldCodes: List<String>,
    val shouldHideUncompleted: Boolean,
    val targetView: String,
    val url: String,
    @SerializedName("fieldName")
    val fieldPath: String,
    val shouldShowLoading: Boolean
) {
}
