/*
 * Actions the tech window screen can report: a refresh tap and a handled back press.
 */
package kz.zalvafen.techwindow.impl.presentation.screen.techwindow

internal sealed interface TechWindowAction {
    data object OnRefreshClicked : TechWindowAction
    data object OnBackHandled : TechWindowAction
}
