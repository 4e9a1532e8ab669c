/*
 * Turns a domain TvButton into a TvButtonDvo, copying code, title and action and resolving the
 * free-text type string into a MainButtonType.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import java.util.Locale

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.fmc.tv.impl.domain.model.TvButton
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvButtonDvo

class TvButtonDvoMapper : Mapper<TvButton, TvButtonDvo>() {
    override fun map(from: TvButton): TvButtonDvo {
        // Both sides are uppercased with Locale.ROOT, so the match ignores case and device locale:
        // "primary" gives Primary, "SECONDARY" gives Secondary, and any other string, empty
        // included, gives Text.
        return TvButtonDvo(
            code = from.code,
            title = from.title,
            type = when (from.type.uppercase(Locale.ROOT)) {
                "Primary".uppercase(Locale.ROOT) -> MainButtonType.Primary
                "Secondary".uppercase(Locale.ROOT) -> MainButtonType.Secondary
                else -> MainButtonType.Text
            },
            action = from.action
        )
    }
}
