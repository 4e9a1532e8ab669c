/*
 * Maps a nullable string case-insensitively to ButtonType, yielding UNKNOWN for null or unmatched
 * names.
 */
package kz.talrevia.core.api.ext

import kz.talrevia.core.domain.model.ButtonType

fun String?.convertToButtonType() = try {
    this?.uppercase()?.let { enumValueOf<ButtonType>(it) }
} catch (e: Throwable) {
    null
} ?: ButtonType.UNKNOWN
