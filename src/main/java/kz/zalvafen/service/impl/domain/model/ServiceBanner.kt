/*
 * Describes a prioritized service banner with image, buttons, a roaming flag and one tap action.
 */
package kz.zalvafen.service.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ServiceBanner(
    val slug: String,
    val title: String,
    val subtitle: String,
    val image: String,
    val priority: Int,
    val buttons: List<Button>,
    val bannerAction: BannerAction,
    val isRoaming: Boolean,
) {
    /**
     * Pairs an action string with its type, both kept as plain strings.
     */
    data class BannerAction(
        val action: String,
        val actionType: String,
    )
}
