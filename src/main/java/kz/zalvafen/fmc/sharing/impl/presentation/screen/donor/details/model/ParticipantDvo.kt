/*
 * Immutable display data for one participant; familyProtectionStatus is null without a family
 * protection service.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Immutable
@Keep
data class ParticipantDvo(
    val msisdn: String,
    val title: String,
    val name: String,
    val icon: String,
    val deviceType: String,
    val familyProtectionStatus: String?
)
