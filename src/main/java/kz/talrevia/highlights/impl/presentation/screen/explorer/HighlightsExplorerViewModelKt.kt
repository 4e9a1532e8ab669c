/*
 * Declares private constants for this file: a numeric one, an error status label and three string
 * identifiers.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

private const val ONE_VALUE = 1

private const val ERROR_LOADING_STATUS: String = "error"

private const val NEXT_SCREEN: String = "NEXT_SCREEN"
private const val SHARE: String = "SHARE"
private const val ENABLE_BONUS: String = "ENABLE_BONUS"
