/*
 * Declares the statistic screen's only user action, a button click.
 */
package kz.talrevia.tumar.impl.presentation.screen.statistic

internal sealed interface TumarStatisticAction {
    data object OnButtonClicked : TumarStatisticAction
}
