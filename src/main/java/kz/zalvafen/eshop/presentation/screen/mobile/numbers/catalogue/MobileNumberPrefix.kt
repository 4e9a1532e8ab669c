/*
 * Maps a phone number's three-digit operator code to a fixed set of enum values and formats each
 * as "+7 (code)".
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue

enum class MobileNumberPrefix(val stringValue: String) {
    PREFIX_707("707"),
    PREFIX_747("747"),
    PREFIX_700("700"),
    PREFIX_708("708");

    fun getFormattedPrefix() = "+7 ($stringValue)"

    companion object {
        fun getPrefixFromString(input: String): MobileNumberPrefix? {
            // Example: "+7 (747) 123" captures "747" and returns PREFIX_747; an unlisted code or
            // input without this pattern returns null.
            val regex = Regex("\\+\\d{1,2}\\s\\((\\d{3})\\)")
            val matchResult = regex.find(input)
            return matchResult?.groupValues?.getOrNull(1)?.let { extractedString ->
                values().find { it.stringValue == extractedString }
            }
        }
    }
}
