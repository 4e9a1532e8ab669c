/*
 * Contract that turns a clicked more-option into a navigation event delivered through a callback.
 */
package kz.zalvafen.more.options.api.domain

import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionNavigation

interface MoreOptionsController {

    fun onMoreOptionClicked(
        option: MoreOption,
        onNavigation: (MoreOptionNavigation) -> Unit
    )
}
