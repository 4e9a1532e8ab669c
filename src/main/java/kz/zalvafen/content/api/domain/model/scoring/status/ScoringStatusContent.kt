/*
 * Groups the title, subtitle, icon URL and Button for one scoring status.
 */
package kz.zalvafen.content.api.domain.model.scoring.status

import kz.zalvafen.content.api.domain.model.Button

data class ScoringStatusContent (
    val title: String,
    val subTitle: String,
    val iconUrl: String,
    val button: Button,
)
