/*
 * Holds the single view state for support contacts: the fetched list of support contact numbers.
 */
package kz.zalvafen.eshop.presentation.mnp.main.dialogs

import kz.zalvafen.eshop.domain.models.content.SupportContactNumberData

sealed class SupportContactsViewState {

    data class SupportContactNumbersFetched(
        val list: List<SupportContactNumberData>
    ) : SupportContactsViewState()
}
