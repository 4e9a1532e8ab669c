/*
 * The two status bar styles a launcher can request; DEFAULT_STATUS_BAR is the launcher's default.
 */
package kz.zalvafen.browser.api.presentation.screen

enum class StatusBarType {
    TRANSPARENT_STATUS_BAR,
    DEFAULT_STATUS_BAR
}
