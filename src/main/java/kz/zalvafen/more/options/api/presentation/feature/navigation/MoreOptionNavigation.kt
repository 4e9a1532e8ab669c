/*
 * Closed set of destinations that a more-option click can lead to; because it is sealed,
 * exhaustive when expressions need no else branch and stop compiling if an object is added.
 */
package kz.zalvafen.more.options.api.presentation.feature.navigation

sealed interface MoreOptionNavigation {

    data object Offices : MoreOptionNavigation

    data object Map : MoreOptionNavigation

    data object PaymentCards : MoreOptionNavigation

    data object ChangeEsim : MoreOptionNavigation

    data object Settings : MoreOptionNavigation

    data object Support : MoreOptionNavigation

    data object News : MoreOptionNavigation

    data object Details : MoreOptionNavigation

    data object Faq : MoreOptionNavigation
}
