/*
 * Story transition event with no data; instances compare equal only to themselves.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.model

class UIStoryTransitionEvent : UIStoryBaseEvent()
