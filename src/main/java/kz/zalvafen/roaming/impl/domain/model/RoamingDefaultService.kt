/*
 * One service with an id, texts, a bottom sheet and optional how-it-works text.
 */
package kz.zalvafen.roaming.impl.domain.model

import kz.zalvafen.roaming.impl.domain.model.common.RoamingBottomSheet

data class RoamingDefaultService(
    val id: String,
    val title: String,
    val subtitle: String,
    var isEnabled: Boolean,
    val roamingBottomSheet: RoamingBottomSheet,
    val howItWorksText: String?
)
