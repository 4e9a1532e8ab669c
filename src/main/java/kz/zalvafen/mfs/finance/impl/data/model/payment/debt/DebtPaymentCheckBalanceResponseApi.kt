/*
 * Gson-mapped balance-check result holding an amount, an amount-field description with length and
 * value limits, debt and month lists that share DebtInfoResponseApi, prefilled input fields, a
 * service code and a title. Every property is nullable, so a key missing from the JSON leaves that
 * property null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.debt

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.finance.impl.domain.model.language.MfsText

class DebtPaymentCheckBalanceResponseApi(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("amountInputField")
    val amountInputField: AmountInputFieldResponseApi?,
    @SerializedName("debtInfo")
    val debtInfo: List<DebtInfoResponseApi>?,
    @SerializedName("inputFields")
    val inputFields: List<InputFieldResponseApi>?,
    @SerializedName("monthInfo")
    val monthInfo: List<DebtInfoResponseApi>?,
    @SerializedName("serviceCode")
    val serviceCode: String?,
    @SerializedName("title")
    val title: String?
) {
    /**
     * Bounds are whole numbers while the top-level amount is a Double, and the error messages and
     * title are MfsText rather than plain strings.
     */
    class AmountInputFieldResponseApi(
        @SerializedName("code")
        val code: String?,
        @SerializedName("maxAmount")
        val maxAmount: Int?,
        @SerializedName("maxAmountError")
        val maxAmountError: MfsText?,
        @SerializedName("maxLength")
        val maxLength: Int?,
        @SerializedName("minAmount")
        val minAmount: Int?,
        @SerializedName("minAmountError")
        val minAmountError: MfsText?,
        @SerializedName("minLength")
        val minLength: Int?,
        @SerializedName("title")
        val title: MfsText?
    )
}
