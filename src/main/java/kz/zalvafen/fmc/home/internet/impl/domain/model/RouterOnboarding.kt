/*
 * Holds the router onboarding page as immutable values: a caption, a title, ordered steps that
 * each carry one media item, and buttons.
 */
package kz.zalvafen.fmc.home.internet.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class RouterOnboarding(
    val caption: String,
    val title: String,
    val steps: List<Step>,
    val buttons: List<Button>,
) {
    data class Step(
        val code: String,
        val title: String,
        val media: Media,
    )

    /**
     * Type and url are free strings, and nothing here checks their values.
     */
    data class Media(
        val type: String,
        val url: String,
    )
}
