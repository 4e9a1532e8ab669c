/*
 * Maps raw type names to kinds of input value.
 */
package kz.zalvafen.mfs.finance.impl.domain.model

enum class InputValueType(val rawName: String) {

    NUMERICAL("numerical"),
    SYMBOLIC(""),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * The name must match rawName exactly. Any name that matches nothing gives UNKNOWN.
         */
        fun getInputValueTypeByName(name: String): InputValueType {
            return (values().firstOrNull { it.rawName == name }
                ?: UNKNOWN)
        }
    }
}
