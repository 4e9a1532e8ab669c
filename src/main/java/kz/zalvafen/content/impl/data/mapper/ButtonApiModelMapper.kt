/*
 * Maps a nullable button API model to a domain Button, or returns null when the input is null, and
 * translates the title to the current locale.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.Button
import kz.zalvafen.content.impl.data.model.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class ButtonApiModelMapper(
    private val languageRepository: LanguageRepository,
) : Mapper<ButtonApiModel?, Button?>() {
    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * Enum strings are uppercased before valueOf, so "link" is looked up as LINK. Null or
     * unmatched values become UNKNOWN, and a null title or action becomes an empty string.
     */
    override fun map(from: ButtonApiModel?) = from?.run {
        Button(
            title = title?.toTranslatedText(lang = getLanguage()) ?: "",
            action = action ?: "",
            type = type?.uppercase()?.runCatching(Button.Type::valueOf)?.getOrNull() ?: Button.Type.UNKNOWN,
            actionType = actionType?.uppercase()?.runCatching(Button.ActionType::valueOf)?.getOrNull()
                ?: Button.ActionType.UNKNOWN
        )
    }
}
