/*
 * Provides String helpers for case conversion, URL and email checks, phone placeholder
 * substitution, and HTML parsing with typographic quotes removed.
 */
package kz.talrevia.core.ui.utils.ext

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import kz.zalvafen.core.domain.util.ext.empty
import kz.talrevia.core.ui.compose.utils.getPhoneFormatted

private const val QUOTE_WRITING_LEFT = "\u201C"
private const val QUOTE_WRITING_RIGHT = "\u201D"

/**
 * Inserts an underscore before each capital letter that follows a letter, then lowercases the
 * result, so myTariffId becomes my_tariff_id.
 */
fun String.camelToSnakeCase(): String =
    """(?<=[a-zA-Z])[A-Z]""".toRegex().replace(this) { "_${it.value}" }.lowercase()

/**
 * Only the prefix is checked, so both http and https links match.
 */
fun String.isUrl(): Boolean = startsWith("http")

/**
 * Drops everything up to and including the first slash, so a/b/c becomes b/c. A string with no
 * slash is returned unchanged.
 */
fun String.removeFirstSlash(): String = substringAfter("/")

fun String?.isEmailPattern(): Boolean {
    if (this == null) return false
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Replaces every {{msisdn}} placeholder with the number as formatted by getPhoneFormatted.
 */
fun String.replaceMsisdnKeyByFormattedPhone(msisdn: String) =
    replace("{{msisdn}}", msisdn.getPhoneFormatted())

fun String.fromHtml(): Spanned {
    // Typographic quotes are stripped before parsing
    val htmlBody = this
        .let {
            // Both kinds of quote are removed only when a left quote is present, so a string with
            // only right quotes keeps them.
            if (it.contains(QUOTE_WRITING_LEFT))
                this.replace(QUOTE_WRITING_RIGHT, String.empty)
                    .replace(QUOTE_WRITING_LEFT, String.empty)
            else it
        }
    // API 24 and higher use the overload with legacy mode flags, and older versions use the
    // single-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        htmlBody,
        Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(htmlBody)
}
