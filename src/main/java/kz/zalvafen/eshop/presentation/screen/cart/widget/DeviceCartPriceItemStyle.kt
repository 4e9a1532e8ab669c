/*
 * Names the three styles a cart price item can take.
 */
package kz.zalvafen.eshop.presentation.screen.cart.widget

enum class DeviceCartPriceItemStyle {
    Default,
    Bold,
    Mixed;
}
