/*
 * Maps a string to an additional option type by its upper-cased enum name, falling back to UNKNOWN
 * on null or no match.
 */
package kz.talrevia.tariff.impl.presentation.ext

import kz.talrevia.tariff.impl.presentation.screen.resource.model.AdditionalOptionUiModel.Type

fun String?.getAdditionalOptionType(): Type {
    return this
        ?.uppercase()
        ?.let { runCatching { Type.valueOf(it) }.getOrNull() }
        ?: Type.UNKNOWN
}
