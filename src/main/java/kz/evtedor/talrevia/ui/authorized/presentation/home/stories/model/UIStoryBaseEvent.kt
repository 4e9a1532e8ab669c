/*
 * Open base type that the stories screen's UI event classes extend.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.model

open class UIStoryBaseEvent
