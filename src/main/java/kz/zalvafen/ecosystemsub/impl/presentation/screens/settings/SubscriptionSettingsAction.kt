/*
 * Lists the user events the subscription settings screen sends through its onAction callback.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

/**
 * Because the interface is sealed, a when over these three objects needs no else branch.
 */
internal sealed interface SubscriptionSettingsAction {
    data object OnCloseScreen : SubscriptionSettingsAction
    data object OnPrimaryButtonClicked : SubscriptionSettingsAction
    data object OnSecondaryButtonClicked : SubscriptionSettingsAction
}
