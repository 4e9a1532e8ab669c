/*
 * Same shape as Slot, but its nested Code is a separate enum type, so values don't interchange.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class Slots(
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
