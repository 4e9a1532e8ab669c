package kz.talrevia.core.ui.compose.ext

import androidx.compose.ui.graphics.Color

/**
 * The colour written as "#RRGGBB" or "#AARRGGBB" (or a colour name that android.graphics.Color
 * knows). Null or unreadable text gives [Color.Unspecified], so the caller's default colour applies.
 */
fun Color.Companion.parse(value: String?): Color =
    value?.let { runCatching { Color(android.graphics.Color.parseColor(it.trim())) }.getOrNull() }
        ?: Color.Unspecified
