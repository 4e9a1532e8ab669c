/*
 * Converts a button API model into the domain EntranceButton, defaulting missing or unrecognised
 * values.
 */
package kz.zalvafen.fmc.router.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.router.impl.data.model.EntranceButtonApiModel
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton

internal class EntranceButtonApiModelMapper : Mapper<EntranceButtonApiModel, EntranceButton>() {
    override fun map(from: EntranceButtonApiModel): EntranceButton {
        // Type and action are uppercased before the enum lookup, so lowercase names still match
        // their constants; null or unmatched names fall back to UNKNOWN, and null text becomes an
        // empty string.
        return EntranceButton(
            type = from.type?.uppercase()?.let { runCatching { EntranceButton.Type.valueOf(it) }.getOrDefault(EntranceButton.Type.UNKNOWN) } ?: EntranceButton.Type.UNKNOWN,
            text = from.text ?: "",
            action = from.action?.uppercase()?.let { runCatching { EntranceButton.Action.valueOf(it) }.getOrDefault(EntranceButton.Action.UNKNOWN) } ?: EntranceButton.Action.UNKNOWN
        )
    }
}
