/*
 * Closed set of card confirmations; only DeleteCard carries data, the masked card string.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.confirm

sealed interface CardConfirmationType {
    object AddCard : CardConfirmationType

    data class DeleteCard(val cardMask: String) : CardConfirmationType
}
