/*
 * Carries a title, subtitle and buttons. As a data class, its equality compares these three
 * fields.
 */
package kz.zalvafen.gamification.asyq.impl.domain.exception

import kz.zalvafen.core.domain.model.button.Button

data class AsyqSubscriptionException(
    val title: String,
    val subtitle: String,
    val buttons: List<Button>,
) : RuntimeException()
