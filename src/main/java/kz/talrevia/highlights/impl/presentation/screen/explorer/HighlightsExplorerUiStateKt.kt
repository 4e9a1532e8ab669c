/*
 * Declares ZERO_VALUE, the default for counts and indexes in the explorer state.
 */
@file:JvmName("HighlightsExplorerUiStateKt")

package kz.talrevia.highlights.impl.presentation.screen.explorer

const val ZERO_VALUE = 0
