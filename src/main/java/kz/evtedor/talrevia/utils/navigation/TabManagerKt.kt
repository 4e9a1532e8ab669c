/*
 * Bundle key for the saved tab history, and the bar's show delay, which debounce reads as
 * milliseconds.
 */
package kz.evtedor.talrevia.utils.navigation

const val KEY_TAB_HISTORY = "KEY_TAB_HISTORY"
const val BOTTOM_TAB_VISIBLE_DELAY = 300L
