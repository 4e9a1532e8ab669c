/*
 * Story event carrying an index; events with equal indices compare equal.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.model

data class UIStoryEvent(val index: Int) : UIStoryBaseEvent()
