/*
 * Tags what the launcher's url string holds; WEB_URL is the launcher's default.
 */
package kz.zalvafen.browser.api.presentation.screen

enum class UrlType {
    WEB_URL,
    HTML_TEXT
}
