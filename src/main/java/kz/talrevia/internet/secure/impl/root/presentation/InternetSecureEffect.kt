/*
 * One-off effects: return to the previous page, or open a URL.
 */
package kz.talrevia.internet.secure.impl.root.presentation

internal sealed interface InternetSecureEffect {
    object BackToPreviousPage : InternetSecureEffect
    class OpenCondition(val url: String) : InternetSecureEffect
}
