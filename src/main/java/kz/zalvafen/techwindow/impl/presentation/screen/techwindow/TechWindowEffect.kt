/*
 * One-off effects that close either the whole app or only the tech window.
 */
package kz.zalvafen.techwindow.impl.presentation.screen.techwindow

internal sealed interface TechWindowEffect {
    object CloseApp : TechWindowEffect
    object CloseTechWindow : TechWindowEffect
}
