/*
 * Declares a file-private Int constant of 150, visible only in this file.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.ui

private const val MIN_DISTANCE_TOUCH_STORIES = 150
