/*
 * Immutable value holder for identification FAQ content: strings, a button list and nested data
 * classes for the toast, badge and onboarding parts, all compared and copied by value.
 */
package kz.zalvafen.identification.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class IdentificationFaq(
    val image: String,
    val title: String,
    val toast: Toast,
    val badge: Badge,
    val onboarding: Onboarding,
    val agreement: String,
    val buttons: List<Button>
) {
    data class Toast(val title: String, val subtitle: String)
    data class Badge(val icon: String, val title: String, val subtitle: String)
    /**
     * Onboarding items keep the order of the list they are built from.
     */
    data class Onboarding(val title: String, val items: List<OnboardingItem>)
    data class OnboardingItem(val title: String, val subtitle: String, val icon: String)
}
