/*
 * The two toolbar styles a launcher can request; DEFAULT_TOOLBAR is the launcher's default.
 */
package kz.zalvafen.browser.api.presentation.screen

enum class ToolbarType {
    NO_TOOLBAR,
    DEFAULT_TOOLBAR
}
