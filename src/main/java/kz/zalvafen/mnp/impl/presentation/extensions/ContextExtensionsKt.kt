/*
 * Resolves a theme attribute, following references, and returns the raw data of the resolved value
 * as a colour integer.
 */
@file:JvmName("ContextExtensionsKt")

package kz.zalvafen.mnp.impl.presentation.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getThemeColor(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attrRes, value, true)
    return value.data
}
