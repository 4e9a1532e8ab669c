/*
 * Holds the display content for one television service: its banner, texts, terms and action
 * buttons.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ServiceChannel(
    val title: String,
    val subtitle: String,
    val banner: String,
    val description: String,
    val terms: String,
    val buttons: List<Button>
)
