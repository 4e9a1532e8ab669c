/*
 * Describes one payment form input field read from JSON, using Gson @SerializedName to map JSON
 * keys such as subtitle, displayMask, valueType and dropdownItems onto differently named Kotlin
 * properties.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.finance.impl.domain.model.language.MfsText

/**
 * Holds validation rules (regex, length bounds and amount bounds) next to the error texts shown
 * when each one fails, plus amount suggestions and optional dropdown items.
 */
data class InputFieldApiResponse(
    val code: String,
    val type: String?,
    val title: MfsText,
    @SerializedName("subtitle")
    val subTitle: MfsText? = null,
    val required: Boolean,
    val regex: String,
    val regexError: MfsText? = null,
    @SerializedName("tooShort")
    val tooShortError: MfsText? = null,
    val minLength: Int? = null,
    val maxLength: Int,
    val minAmount: Int = 0,
    val maxAmount: Int = 0,
    val minAmountError: MfsText? = null,
    val maxAmountError: MfsText? = null,
    @SerializedName("displayMask")
    val mask: String?,
    @SerializedName("valueType")
    val inputValueType: String,
    @SerializedName("amountSuggestions")
    val suggestions: List<String>,
    @SerializedName("valueInvalid")
    val isInvalid: Boolean = false,
    @SerializedName("valueErrorText")
    val errorText: String? = "",
    @SerializedName("dropdownItems")
    val pickItems: List<PickItemResponseApi>?
) {
}
