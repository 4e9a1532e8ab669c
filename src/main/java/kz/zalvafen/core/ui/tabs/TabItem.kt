/*
 * Marker type for any value that can name a bottom-navigation tab.
 */
package kz.zalvafen.core.ui.tabs

interface TabItem
