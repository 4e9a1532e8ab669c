/*
 * View state carrying only the operator name used as toolbar title.
 */
package kz.zalvafen.notifications.pushes.presentation.offers.result

import com.google.errorprone.annotations.Immutable

@Immutable
internal data class OfferResultState(
    val mobileOperator: String = ""
)
