/*
 * Holds two integer constants for laying out the study card stack.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

internal object CardStack {

    const val EXTRA_PADDING = 10
    const val Y_POSITION = 2

}
