/*
 * Lists the navigation effects the email route resolver screen can emit: back, home, or the editor
 * or details screen, where the last two carry the launcher that opens them.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import kz.talrevia.settings.impl.presentation.screen.email.details.EmailDetailsLauncher
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

public sealed interface EmailRouteResolverEffect : DebounceEffect {
    public data object OpenPreviousScreen : EmailRouteResolverEffect
    public data object OpenHomeScreen : EmailRouteResolverEffect
    /**
     * Plain class, not a data class, so two effects with the same launcher are unequal because
     * they compare by identity.
     */
    public class OpenEditorScreen(
        public val launcher: EmailEditorLauncher,
    ) : EmailRouteResolverEffect

    public class OpenDetailsScreen(
        public val launcher: EmailDetailsLauncher,
    ) : EmailRouteResolverEffect
}
