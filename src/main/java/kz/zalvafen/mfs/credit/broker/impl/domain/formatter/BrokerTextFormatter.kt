/*
 * Builds HTML-ready text by putting a bold MM:SS time into the placeholder and turning newlines
 * into <br> tags.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.formatter

private const val ONE_MINUTE_IN_SECONDS = 60
private const val TIME_PLACEHOLDER = "MM:SS"
private const val TIME_FORMAT = "%02d:%02d"
private const val LINE_BREAK_HTML_TAG = "<br>"
private const val END_OF_LINE_CHARACTER = "\n"

internal class BrokerTextFormatter {
    fun getFormattedText(text: String, seconds: Int): String {
        // For 125 seconds, minutes is 2 and the remainder 5, giving "02:05".
        val minutes = seconds / ONE_MINUTE_IN_SECONDS
        val remainingSeconds = seconds % ONE_MINUTE_IN_SECONDS
        val time = TIME_FORMAT.format(minutes, remainingSeconds)
        return text
            .replace(TIME_PLACEHOLDER, "<b>$time</b>")
            .replace(END_OF_LINE_CHARACTER, LINE_BREAK_HTML_TAG)
    }
}
