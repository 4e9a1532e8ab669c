/*
 * Maps the configured operator to the theme style used by EshopBaseFragment.
 */
package kz.zalvafen.libraries.common.presentation.theme

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.eshop.libraries.common.R

class EshopThemeProvider(
    val operatorType: OperatorType
) {

    internal fun getTheme(): Int {
        // This when expression has no else branch. Adding an OperatorType value therefore fails
        // compilation until it is mapped here.
        return when (operatorType) {
            OperatorType.Tele2 -> {
                R.style.Eshop_Theme_Tele2
            }
            OperatorType.Talrevia -> {
                R.style.Eshop_Theme_Talrevia
            }
        }
    }
}
