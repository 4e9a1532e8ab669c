/*
 * Forwards each back-icon coloring flag to onAction as an OnBackIconColorChange action.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

private class TvInfoBackIconColorListener(private val onAction: (TvInfoAction) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isColored: Boolean) = onAction(TvInfoAction.OnBackIconColorChange(isColored))
}
