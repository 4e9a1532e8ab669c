/*
 * Maps raw field-type strings to input kinds, falling back to UNKNOWN.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

enum class InputFieldType(val rawName: String) {
    INPUT_FIELD(rawName = "defaultTextField"),
    AMOUNT_FIELD(rawName = "amountTextField"),
    DROP_DOWN_ITEMS_FIELD(rawName = "dropdownField"),
    UNKNOWN(rawName = "unknown");

    companion object {

        /**
         * A null or unmatched name, such as "textField", yields UNKNOWN, so callers always get a
         * value.
         */
        fun getTypeOrDefault(rawName: String?): InputFieldType {
            return InputFieldType.entries.find {
                it.rawName == rawName
            } ?: UNKNOWN
        }
    }
}
