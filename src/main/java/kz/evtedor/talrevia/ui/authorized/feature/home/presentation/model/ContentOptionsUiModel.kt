/*
 * Pairs a load state with content option items; the list defaults to empty when none are passed.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.zalvafen.core.ui.compose.list.ImmutableList

data class ContentOptionsUiModel(
    val state: State,
    val items: ImmutableList<ContentOption> = ImmutableList()
)
