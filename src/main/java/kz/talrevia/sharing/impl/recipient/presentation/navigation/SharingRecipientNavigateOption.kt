/*
 * Sealed set of navigation requests that a SharingRecipientNavigator handles by type.
 */
package kz.talrevia.sharing.impl.recipient.presentation.navigation

sealed interface SharingRecipientNavigateOption {
    object BackPressed : SharingRecipientNavigateOption
}
