/*
 * Main-screen tab identifiers that can be used wherever a TabItem is expected.
 */
package kz.zalvafen.core.ui.tabs

enum class TalreviaMainTab : TabItem {
    HOME, QAZYNA, SERVICES, MFS, ESHOP
}
