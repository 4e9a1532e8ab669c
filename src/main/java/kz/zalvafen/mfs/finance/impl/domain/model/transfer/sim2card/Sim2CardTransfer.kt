/*
 * Pairs a transfer id with a frame URL.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card

data class Sim2CardTransfer(
    val id: Long,
    val frameUrl: String,
) {
    companion object {
        /**
         * Shared -1L value that callers can compare ids against.
         */
        const val INVALID_ID = -1L
    }
}
