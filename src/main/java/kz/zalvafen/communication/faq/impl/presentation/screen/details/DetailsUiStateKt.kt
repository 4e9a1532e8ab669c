/*
 * Shorthand checks for the current feedback step; each one compares the receiver with a single
 * enum constant.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

internal fun DetailsUiState.FeedbackState.isFirstState(): Boolean = this == DetailsUiState.FeedbackState.FIRST
internal fun DetailsUiState.FeedbackState.isSecondState(): Boolean = this == DetailsUiState.FeedbackState.SECOND
internal fun DetailsUiState.FeedbackState.isEndState(): Boolean = this == DetailsUiState.FeedbackState.END
