/*
 * Models the fields of a regular payment form as a sealed hierarchy of read-only text rows and
 * editable input fields. The base class holds the entered value and the filled and changed flags
 * that every field shares. Input subclasses add their own display and validation settings, and the
 * amount field can check its value against its bounds.
 */
package kz.zalvafen.finance.domain.model.payment.regular

import kz.zalvafen.finance.domain.model.InputValueType

/**
 * The value, isFilled and hasChanged properties are not in any subclass's primary constructor, so
 * the generated equals, hashCode and copy of the data subclasses ignore them. The hasChanged flag
 * starts as true for every field.
 */
sealed class MfsField(
    open val code: String,
    var value: String? = null,
    var isFilled: Boolean = false,
    var hasChanged: Boolean = true,
) {

    /**
     * Text rows pass isFilled = true, so they count as filled from the start, while input fields
     * keep the base default of false.
     */
    data class MfsTextField(
        override val code: String,
        var title: String? = null,
        var titleText: String,
        var isVisible: Boolean = false
    ) : MfsField(code = code, isFilled = true) {
        companion object {
            const val AMOUNT_TEXT_FIELD_CODE = "amount_code"
            const val FEE_TEXT_FIELD_CODE = "commissionField"
            const val CASHBACK_FIELD_CODE = "cashbackField"
        }
    }

    /**
     * Each subclass overrides these open properties and passes them back up, so the base and the
     * override hold the same values at construction.
     */
    sealed class MfsInputField(
        override val code: String,
        open val type: InputFieldType,
        open var helperText: String,
        open var isInvalid: Boolean = false,
        open var errorText: String = ""
    ): MfsField(code = code) {
        companion object {
            const val AMOUNT_CODE = "payAmount"
        }

        data class MfsDropDownItems(
            override val code: String,
            override val type: InputFieldType,
            override var helperText: String,
            override var isInvalid: Boolean,
            override var errorText: String,
            val pickItems: List<PickItem>,
            val label: String,
            var title: String
        ): MfsInputField(code, type, helperText, isInvalid, errorText)

        data class MfsAccount(
            override val code: String,
            override val type: InputFieldType,
            override var helperText: String,
            override var isInvalid: Boolean,
            override var errorText: String,
            val mask: String,
            val required: Boolean,
            val label: String,
            val regex: String,
            val minLength: Int,
            val maxLength: Int,
            val inputValueType: InputValueType,
            val regexError: String,
            val tooShortError: String,
        ): MfsInputField(code, type, helperText, isInvalid, errorText)

        data class MfsAmount(
            override val code: String,
            override val type: InputFieldType,
            override var helperText: String,
            override var isInvalid: Boolean,
            override var errorText: String,
            val label: String,
            val required: Boolean,
            val minAmount: Int,
            val maxAmount: Int,
            val maxLength: Int,
            val maxAmountError: String,
            val minAmountError: String,
            val suggestions: List<String>
        ): MfsInputField(code, type, helperText, isInvalid, errorText) {
            // Both bounds are inclusive: with minAmount 100 and maxAmount 5000, "5000" and "250"
            // pass, "50" fails, and "12.5" fails because it does not parse as an Int.
            fun isAmountValid(): Boolean {
                // A null value gives false, and so does text that is not a whole number within
                // Int range.
                val amount = value?.toIntOrNull()
                return amount != null && amount in minAmount..maxAmount
            }
        }
    }
}
