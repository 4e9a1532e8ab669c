/*
 * A fun interface, so a lambda returning a Float alpha implements it.
 */
package kz.zalvafen.core.ui.compose.widget.image

fun interface AlphaProducer {
    fun invoke(): Float
}
