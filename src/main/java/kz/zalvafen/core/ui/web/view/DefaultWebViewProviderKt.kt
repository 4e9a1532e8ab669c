/*
 * Constants for the package URI that DefaultWebViewProvider resolves.
 */
package kz.zalvafen.core.ui.web.view

internal const val PACKAGE = "package"

internal const val WEB_VIEW_PACKAGE = ""
