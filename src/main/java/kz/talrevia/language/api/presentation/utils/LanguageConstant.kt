/*
 * Shared key name for flagging that the interface language was just changed.
 */
package kz.talrevia.language.api.presentation.utils

const val LANGUAGE_CHANGED_FLAG_KEY = "language_changed_flag"
