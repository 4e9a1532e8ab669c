/*
 * Builds a click callback that sends the info action.
 */
package kz.talrevia.internet.secure.impl.root.presentation

/**
 * The returned lambda holds only onAction and carries no state.
 */
private fun InternetSecureInfoAction(
    onAction: (InternetSecureAction) -> Unit,
): () -> Unit = {
    onAction.invoke(InternetSecureAction.OnInfoClicked)
}
