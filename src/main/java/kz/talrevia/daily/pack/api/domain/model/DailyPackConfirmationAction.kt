/*
 * Lists accept and cancel outcomes for disconnecting, connecting and reconnecting a pack, plus
 * UNKNOWN.
 */
package kz.talrevia.daily.pack.api.domain.model

enum class DailyPackConfirmationAction {
    DISCONNECT_PACK_ACCEPT,
    DISCONNECT_PACK_CANCEL,
    CONNECT_PACK_ACCEPT,
    CONNECT_PACK_CANCEL,
    RECONNECT_PACK_ACCEPT,
    RECONNECT_PACK_CANCEL,
    UNKNOWN
}
