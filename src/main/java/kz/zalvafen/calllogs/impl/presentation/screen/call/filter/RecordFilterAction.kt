/*
 * User events the record filter screen can send: choosing a fixed or custom period, pressing
 * either button, or getting a navigation result.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter

import kz.zalvafen.calllogs.impl.presentation.model.FilterPeriod

sealed interface RecordFilterAction {
    data object OnCustomPeriodClicked : RecordFilterAction
    data class OnConstPeriodSelected(val period: FilterPeriod) : RecordFilterAction
    data object OnSecondaryButtonClicked : RecordFilterAction
    data object OnMainButtonClicked : RecordFilterAction
    /**
     * The result is typed as Any, so whoever handles it must check its type first.
     */
    data class OnNavigationResultReceived(val result: Any) : RecordFilterAction
}
