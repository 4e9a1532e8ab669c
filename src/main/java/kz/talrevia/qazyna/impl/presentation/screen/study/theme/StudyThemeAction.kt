/*
 * User intents on the topic study screen: picking a topic, or closing the screen.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import kz.talrevia.qazyna.impl.domain.model.Topic

sealed interface StudyThemeAction {
    class OnItemClicked(val item: Topic) : StudyThemeAction
    data object OnCloseClicked : StudyThemeAction
}
