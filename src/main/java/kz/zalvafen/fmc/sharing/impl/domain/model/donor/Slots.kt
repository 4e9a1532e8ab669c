/*
 * Same five slot-count constants as Slot.Code, but in its own enum and without deviceType.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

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
