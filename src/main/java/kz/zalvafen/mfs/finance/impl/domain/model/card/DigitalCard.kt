/*
 * Immutable card model whose status drives blocking.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.card

data class DigitalCard(
    val cardId: String,
    val balance: String,
    val cardMask: String,
    val cardIconUrl: String,
    val status: Status,
) {

    /**
     * Only BLOCKED gives true; ACTIVE and UNKNOWN both give false.
     */
    val isBlocked: Boolean
        get() = status == Status.BLOCKED

    enum class Status { ACTIVE, BLOCKED, UNKNOWN }
}
