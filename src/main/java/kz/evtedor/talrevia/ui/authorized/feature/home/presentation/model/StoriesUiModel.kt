/*
 * Pairs a load state with story category widget models; items default to an empty list when none
 * are passed.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoryWidgetModel
import kz.zalvafen.core.ui.compose.list.ImmutableList

data class StoriesUiModel(
    val state: State,
    val items: ImmutableList<StoriesCategoryWidgetModel> = ImmutableList()
)
