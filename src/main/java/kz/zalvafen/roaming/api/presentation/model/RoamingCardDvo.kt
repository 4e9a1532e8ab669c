/*
 * Display model of one roaming card, built by the card mapper; resources use the core
 * ImmutableList wrapper rather than a plain List.
 */
package kz.zalvafen.roaming.api.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.roaming.api.domain.model.RoamingCardStatus

data class RoamingCardDvo(
    val status: RoamingCardStatus,
    val title: String,
    val serviceId: String,
    val statusText: String,
    val warningText: String,
    val resources: ImmutableList<RoamingResourceDvo>
)
