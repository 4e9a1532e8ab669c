/*
 * Declares how a shortcut click, identified only by its name string, is reported to analytics.
 */
package kz.talrevia.shortcut.api.analytics

interface ShortcutAnalytics {
    fun onShortcutClick(shortcut: String)
}
