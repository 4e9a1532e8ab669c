/*
 * Parcelable launch arguments telling the service info screen which content and connection states
 * to show.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SubServiceInfoLauncher(
    val contentCode: String,
    val connectionState: String,
    val yandexAccountState: String,
) : Parcelable
