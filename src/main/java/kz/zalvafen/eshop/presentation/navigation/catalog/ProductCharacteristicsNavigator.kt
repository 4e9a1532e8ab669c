/*
 * Lets the characteristics screen leave by navigating up.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.core.ui.navigation.Router

class ProductCharacteristicsNavigator(
    private val router: Router,
) {

    fun close() = router.navigateUp()
}
