/*
 * Implementers report whether system-bar padding should show; it defaults to true.
 */
package kz.talrevia.core.ui.listener

interface EdgeToEdgeListener {
    fun systemBarsPaddingVisible(): Boolean = true
}
