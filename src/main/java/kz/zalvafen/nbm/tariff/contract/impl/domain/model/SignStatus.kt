/*
 * Models a signing result as one of three cases matched exhaustively: pending, passed or failed.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

sealed interface SignStatus {

    /**
     * Carries no data, so every pending state is the same instance.
     */
    object Pending : SignStatus

    data class Pass(
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val buttons: List<Button>,
        val bottomSheet: BottomSheet,
    ) : SignStatus {
        /**
         * Only the tip may be null; every other field is required.
         */
        data class BottomSheet(
            val title: String,
            val subtitle: String,
            val buttons: List<Button>,
            val tip: Tip?,
        )
    }

    data class Fail(
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val buttons: List<Button>,
    ) : SignStatus
}
