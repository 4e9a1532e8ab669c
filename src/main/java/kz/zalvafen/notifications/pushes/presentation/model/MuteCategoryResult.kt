/*
 * Bundles a mute attempt's outcome with its duration and the affected category's id and name.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import kz.zalvafen.notifications.pushes.domain.model.MuteNotificationDuration

data class MuteCategoryResult(
    val isSuccess: Boolean,
    val duration: MuteNotificationDuration,
    val categoryInfoId: String,
    val categoryName: String
)
