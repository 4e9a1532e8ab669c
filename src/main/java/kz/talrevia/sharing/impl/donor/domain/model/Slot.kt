/*
 * Pairs a title with one of five Code constants as an immutable value.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class Slot(
    val title: String,
    val code: Code
) {
    enum class Code {
        THREESLOT,
        TWOSLOT,
        ONESLOT,
        NOSLOTS,
        UNKNOWN
    }
}
