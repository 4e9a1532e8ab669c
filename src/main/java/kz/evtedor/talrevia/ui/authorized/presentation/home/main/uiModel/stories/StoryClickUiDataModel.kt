/*
 * Bundles the tapped view, its position in the list and the Story it shows, so a single value
 * carries everything a story-click handler receives.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.stories

import android.view.View

import kz.talrevia.stories.api.root.domain.model.Story

data class StoryClickUiDataModel(
    val view: View,
    val position: Int,
    val story: Story
)
