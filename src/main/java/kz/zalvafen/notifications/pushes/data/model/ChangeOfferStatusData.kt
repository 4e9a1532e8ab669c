/*
 * Wraps one OfferStatus value in an immutable data class with value equality.
 */
package kz.zalvafen.notifications.pushes.data.model

import kz.zalvafen.notifications.pushes.domain.model.OfferStatus

data class ChangeOfferStatusData(
    val status: OfferStatus
)
