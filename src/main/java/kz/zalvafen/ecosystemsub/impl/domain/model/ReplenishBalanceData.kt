/*
 * Groups the title texts, wrappers and redesigned buttons for a balance screen, plus a trust
 * payment that may be null.
 */
package kz.zalvafen.ecosystemsub.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button as ButtonRedesigned
import kz.zalvafen.core.domain.model.error.Wrapper
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment

internal data class ReplenishBalanceData(
    val title: String,
    val subtitle: String,
    val wrappers: List<Wrapper>,
    val buttons: List<ButtonRedesigned>,
    val trustPayment: TrustPayment?,
)
