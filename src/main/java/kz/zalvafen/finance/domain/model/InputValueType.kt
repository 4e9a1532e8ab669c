/*
 * Maps raw type names to input value kinds, and falls back to UNKNOWN instead of throwing when no
 * name matches.
 */
package kz.zalvafen.finance.domain.model

enum class InputValueType(val rawName: String) {

    /**
     * Number
     */
    NUMERICAL("numerical"),

    /**
     * String
     */
    SYMBOLIC(""),

    UNKNOWN("UNKNOWN");

    companion object {

        /**
         * Compares exactly and case-sensitively, in declaration order, and returns the first
         * match.
         */
        fun getInputValueTypeByName(name: String): InputValueType {
            for (item in values()) {
                if (item.rawName == name)
                    return item
            }

            return UNKNOWN
        }

    }

}
