/*
 * Sealed set of events sent to the screen's action handler; the object cases carry no data, while
 * service clicks and results hold a payload.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefillSections

sealed interface ServiceRefillSectionsAction {
    data object OnBackButtonClicked : ServiceRefillSectionsAction

    class OnServiceClicked(val service: ServiceRefillSections.Section.Service) : ServiceRefillSectionsAction

    data object OnSuggestionClicked : ServiceRefillSectionsAction

    data object OnRefresh : ServiceRefillSectionsAction

    data object OnResume : ServiceRefillSectionsAction

    data object OnRetryClicked : ServiceRefillSectionsAction

    /**
     * The result is typed Any, so handlers must check its type before using it.
     */
    class OnResult(val result: Any) : ServiceRefillSectionsAction
}
