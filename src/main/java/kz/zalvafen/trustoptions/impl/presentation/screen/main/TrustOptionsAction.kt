/*
 * Lists the inputs the trust options screen sends to its handler: going back, tapping an option,
 * and retrying.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main

import kz.zalvafen.trustoptions.impl.domain.model.TrustOptionsResponse

internal sealed interface TrustOptionsAction {

    data object OnBackButtonClicked : TrustOptionsAction

    /**
     * A plain class rather than a data class, so two clicks on the same item are never equal.
     */
    class OnItemClicked(val item: TrustOptionsResponse.TrustOptionItem) : TrustOptionsAction

    data object OnRetryClicked : TrustOptionsAction
}
