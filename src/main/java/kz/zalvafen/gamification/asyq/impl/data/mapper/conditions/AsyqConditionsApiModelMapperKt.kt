/*
 * Holds the shared regular expressions the conditions mapper uses to break descriptions into
 * paragraphs and strip bullet markers.
 */
@file:JvmName("AsyqConditionsApiModelMapperKt")

package kz.zalvafen.gamification.asyq.impl.data.mapper.conditions

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Matches <br>, <br/> and <BR /> in any letter case, or a single newline character.
 */
internal val LINE_BREAK_REGEX = Regex(
    pattern = "<br\\s*/?>|\\n",
    option = RegexOption.IGNORE_CASE,
)

/**
 * Example: "&emsp;&bull; Text" becomes "Text".
 */
internal val BULLET_PREFIX_REGEX = Regex(
    pattern = "^(?:&emsp;|\\s)*(?:&bull;|•)\\s*",
    option = RegexOption.IGNORE_CASE,
)
