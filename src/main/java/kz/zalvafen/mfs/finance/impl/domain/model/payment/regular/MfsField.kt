/*
 * Models the fields of a regular payment form as a sealed hierarchy: plain text rows, plus three
 * kinds of input field (account, amount and drop-down) that share a code, a value and fill and
 * change flags. The account field converts between a raw entered value and one that carries
 * pre-filled characters, and both directions walk its originalMask. The amount field checks its
 * value against integer bounds. MfsInputField overrides equals and hashCode and routes both to the
 * data-class versions of the concrete subtype.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.domain.model.InputValueType

/**
 * Subclasses override these properties, so reads of code, value, isFilled or hasChanged return the
 * subclass values, not the arguments passed up to this constructor.
 */
sealed class MfsField(
    open val code: String,
    open val value: String? = null,
    open val isFilled: Boolean = false,
    open val hasChanged: Boolean = true,
) {
    /**
     * MfsTextField holds a text value identified by its [code],
     * like [MfsTextField.AMOUNT_TEXT_FIELD_CODE], [MfsTextField.FEE_TEXT_FIELD_CODE] and [MfsTextField.CASHBACK_FIELD_CODE]
     * */
    data class MfsTextField(
        override val value: String? = null,
        override val isFilled: Boolean = false,
        override val hasChanged: Boolean = true,
        override val code: String,
        val title: String? = null,
        val isVisible: Boolean = false,
    ) : MfsField(code = code, isFilled = false) {

        /**
         * Codes for the fixed text rows. AMOUNT_TEXT_FIELD_CODE differs from
         * MfsInputField.AMOUNT_CODE, so the amount text row and the amount input never share a
         * code.
         */
        companion object {
            const val AMOUNT_TEXT_FIELD_CODE = "amount_code"
            const val FEE_TEXT_FIELD_CODE = "commissionField"
            const val CASHBACK_FIELD_CODE = "cashbackField"
        }
    }

    /**
     * [MfsInputField] represents a wrapper for every field with [InputFieldType].
     * It is divided to inherited classes.
     */
    sealed class MfsInputField(
        override val code: String,
        open val type: InputFieldType,
        open val helperText: String,
        open val isInvalid: Boolean = false,
        open val errorText: String = "",
        open val label: String,
    ) : MfsField(code = code) {
        /**
         * Codes that a field's code can be compared against to find the amount, account or pack
         * input.
         */
        companion object {
            const val AMOUNT_CODE = "payAmount"
            const val ACCOUNT_CODE = "account"
            const val PACK_CODE = "pack"
        }

        /**
         * This data class represents an account input field.
         * In [originalMask] characters between '{' and '}' are pre-filled data,
         * positions between '[' and ']' are filled from the entered value.
         */
        data class MfsAccount(
            override val value: String? = null,
            override val isFilled: Boolean = false,
            override val hasChanged: Boolean = true,
            override val code: String,
            override val type: InputFieldType,
            override val helperText: String,
            override val isInvalid: Boolean,
            override val errorText: String,
            override val label: String,
            val mask: String,
            val originalMask: String,
            val prefix: String,
            val valueWithoutPreFilledData: String = String.empty,
            val preFilledDataSize: Int,
            val required: Boolean,
            val regex: String,
            val minLength: Int,
            val maxLength: Int,
            val inputValueType: InputValueType,
            val regexError: String,
            val tooShortError: String,
        ) : MfsInputField(code, type, helperText, isInvalid, errorText, label) {

            /**
             * Builds the full value by walking originalMask. For example, mask "{77}[###]" with
             * value "123" gives "77" from the pre-filled area, then "123" from the three editable
             * positions, so the result is "77123".
             */
            fun getValueWithPreFilledData(value: String): String {
                val preFilledData = StringBuilder()
                var isPreFilledArea = false
                var isEditableArea = false
                // Counts how many characters of value have been placed so far. Whatever remains
                // after the loop is appended at the end.
                var appendIndex = 0

                for (char in originalMask) {
                    // Brackets and braces only switch the area flags and are never copied. A
                    // character outside both areas is dropped.
                    when (char) {
                        '{' -> isPreFilledArea = true
                        '}' -> isPreFilledArea = false

                        '[' -> isEditableArea = true
                        ']' -> isEditableArea = false

                        else -> {
                            if (isPreFilledArea) {
                                preFilledData.append(char)
                            }
                            // A mask character inside [] stands for one position; its own glyph is
                            // not copied. Once value runs out, the remaining positions stay empty.
                            if (isEditableArea && appendIndex < value.length) {
                                preFilledData.append(value[appendIndex])
                                appendIndex++
                            }

                        }
                    }
                }
                // Keeps characters past the last editable position, so a value longer than the
                // mask is not cut, e.g. "12345" with the mask above gives "7712345". With an empty
                // mask, value comes back unchanged.
                preFilledData.append(value.substring(appendIndex))
                return preFilledData.toString()
            }

            /**
             * Reverses getValueWithPreFilledData. With mask "{77}[###]" and value "77123", the two
             * pre-filled positions skip "77" and the editable ones copy "123".
             */
            fun getValueWithoutPreFilledData(value: String): String {
                if (originalMask.isEmpty()) return value
                val preFilledData = StringBuilder()
                var isPreFilledArea = false
                var isEditableArea = false
                var appendIndex = 0

                for (char in originalMask) {
                    when (char) {
                        '{' -> isPreFilledArea = true
                        '}' -> isPreFilledArea = false

                        '[' -> isEditableArea = true
                        ']' -> isEditableArea = false

                        else -> {
                            if (isPreFilledArea) {
                                // Assumes the pre-filled characters lead value in the same
                                // positions. Each one skips a character of value without checking
                                // that it matches.
                                appendIndex++
                            }
                            if (isEditableArea && appendIndex < value.length) {
                                preFilledData.append(value[appendIndex])
                                appendIndex++
                            }
                        }
                    }
                }
                // Unlike getValueWithPreFilledData, this drops characters past the last editable
                // position, so "7712345" gives "123".
                return preFilledData.toString()
            }

            companion object {
                const val MASK_PLACEHOLDER = '\u0023'
            }
        }

        /**
         * This data class represents an amount input field limited by [minAmount] and [maxAmount]
         */
        data class MfsAmount(
            override val value: String? = null,
            override val isFilled: Boolean = false,
            override val hasChanged: Boolean = true,
            override val code: String,
            override val type: InputFieldType,
            override val helperText: String,
            override val isInvalid: Boolean,
            override val errorText: String,
            override val label: String,
            val required: Boolean,
            val minAmount: Int,
            val maxAmount: Int,
            val maxLength: Int,
            val maxAmountError: String,
            val minAmountError: String,
            val suggestions: List<String>,
        ) : MfsInputField(code, type, helperText, isInvalid, errorText, label) {

            /**
             * The range check includes both ends. With minAmount 100 and maxAmount 5000, "100" and
             * "5000" pass, "50" fails, and "12.5" fails because toIntOrNull returns null for it.
             */
            fun isAmountValid(): Boolean {
                // A null value gives false, and so does a value that is not an integer.
                if (value?.toIntOrNull() in minAmount..maxAmount) return true
                return false
            }
        }

        /**
         * This data class represents an input field with a value chosen from [pickItems]
         */
        data class MfsDropDownItems(
            override val value: String? = null,
            override val isFilled: Boolean = false,
            override val hasChanged: Boolean = true,
            override val code: String,
            override val type: InputFieldType,
            override val helperText: String,
            override val isInvalid: Boolean,
            override val errorText: String,
            override val label: String,
            val pickItems: List<PickItem>,
            val title: String,
        ) : MfsInputField(code, type, helperText, isInvalid, errorText, label)

        /**
         * Picks the branch by the runtime type of other, casts this to that same subtype and uses
         * that data class's generated equals, which compares every constructor property. Any
         * object that is not an MfsInputField is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is MfsInputField) {
                val isEquals = when (other) {
                    is MfsAccount -> {
                        (this as MfsAccount) == other
                    }

                    is MfsAmount -> {
                        (this as MfsAmount) == other
                    }

                    is MfsDropDownItems -> {
                        (this as MfsDropDownItems) == other
                    }
                }
                return isEquals
            }
            return false
        }

        /**
         * Each branch calls hashCode on this, which dispatches to the concrete data class's
         * generated hashCode, built from the same properties that equals compares.
         */
        override fun hashCode(): Int {
            return when (this) {
                is MfsAmount -> hashCode()
                is MfsAccount -> hashCode()
                is MfsDropDownItems -> hashCode()
            }
        }
    }
}
