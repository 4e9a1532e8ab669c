/*
 * Builds the error widget's retry callback.
 */
package kz.talrevia.internet.secure.impl.root.presentation

/**
 * The throwable comes from the uiState captured here; it is null when errorInfo is null, and the
 * action is still sent.
 */
private fun InternetSecureErrorRetryAction(
    onAction: (InternetSecureAction) -> Unit,
    uiState: InternetSecureUiState,
): () -> Unit = {
    onAction.invoke(InternetSecureAction.OnErrorWidgetActionClick(uiState.errorInfo?.throwable))
}
