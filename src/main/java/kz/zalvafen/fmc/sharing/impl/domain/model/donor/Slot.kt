/*
 * Holds a title, a deviceType string and one of five slot-count codes.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class Slot(
    val title: String,
    val code: Code,
    val deviceType: String
) {

    enum class Code {
        THREESLOT,
        TWOSLOT,
        ONESLOT,
        NOSLOTS,
        UNKNOWN
    }
}
