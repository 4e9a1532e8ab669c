/*
 * Contract for turning a navigation request into a screen transition; implementations choose the
 * action.
 */
package kz.talrevia.sharing.impl.recipient.presentation.navigation

interface SharingRecipientNavigator {
    fun navigate(option: SharingRecipientNavigateOption)
}
