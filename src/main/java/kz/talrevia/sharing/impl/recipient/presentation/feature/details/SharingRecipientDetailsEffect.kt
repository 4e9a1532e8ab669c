/*
 * One-time effect that the fragment handles by navigating back.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

sealed interface SharingRecipientDetailsEffect {
    object BackToPreviousPage : SharingRecipientDetailsEffect
}
