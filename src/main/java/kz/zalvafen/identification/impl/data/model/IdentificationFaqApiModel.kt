/*
 * Gson model of the identification FAQ screen, nested as screen, then body, onboarding and its
 * items. Every field and every list element is nullable, so an absent key leaves null without
 * stopping parsing, and readers must null-check each level.
 */
package kz.zalvafen.identification.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class IdentificationFaqApiModel(
    @SerializedName("screen") val screen: Screen?,
) {

    /**
     * Content of the screen: image and title, an optional toast and badge, the body, the agreement
     * text and the shared button models.
     */
    data class Screen(
        @SerializedName("image") val image: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("toast") val toast: Toast?,
        @SerializedName("badge") val badge: Badge?,
        @SerializedName("body") val body: Body?,
        @SerializedName("agreement") val agreement: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    )

    data class Toast(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
    )

    data class Badge(
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
    )

    data class Body(
        @SerializedName("onboarding") val onboarding: Onboarding?,
    )

    data class Onboarding(
        @SerializedName("title") val title: String?,
        @SerializedName("items") val items: List<OnboardingItem?>?,
    )

    /**
     * One onboarding row with its title, subtitle and icon.
     */
    data class OnboardingItem(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("icon") val icon: String?,
    )
}
