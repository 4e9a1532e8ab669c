/*
 * One-off event the fragment reacts to; Dismiss closes the bottom sheet.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

internal sealed interface RecipientDeletingEffect {
    object Dismiss : RecipientDeletingEffect
}
