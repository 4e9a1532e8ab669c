package kz.zalvafen.mfs.common.domain.ext

import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository

/**
 * получаем текущий Глобальный язык
 * если не удалось - возвращаем [defaultLanguage] язык
 *
 * @param defaultLanguage - язык, который по-умолчанию вернется, в случае неудачи
 */
fun LanguageRepository.getCurrentLanguage(defaultLanguage: Language = Language.RU): Language =
    getCurrentLocale(defaultLanguage.code)
        .let { code ->
            Language
                .entries
                .firstOrNull { it.code == code }
                ?: defaultLanguage
        }
