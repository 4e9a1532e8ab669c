/*
 * Derives optional TextDetails from a message, keeping the link only when its anchor text appears
 * in the message text.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import java.util.Locale

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.notifications.pushes.data.model.ContentApiModel
import kz.zalvafen.notifications.pushes.domain.model.TextDetails

class TextDetailsApiModelToTextDetailsMapper : Mapper<ContentApiModel, TextDetails?>() {
    override fun map(from: ContentApiModel): TextDetails? {
        return from.textDetails?.run {
            // A null textLink becomes "", which every string contains, so it never rejects the
            // details. A null text with a non-empty textLink does reject them.
            if (!from.text.orEmpty().contains(textLink.orEmpty())) {
                null
            } else {
                TextDetails(
                    textLink = textLink,
                    link = link,
                    type = runCatching {
                        // The type is upper-cased with Locale.ROOT and matched to a
                        // Button.ActionType constant. A missing or unknown type makes valueOf
                        // throw, and runCatching turns that into a null type.
                        Button.ActionType.valueOf(type?.uppercase(Locale.ROOT).orEmpty())
                    }.getOrNull()
                )
            }
        }
    }
}
