/*
 * Carries three display strings, parcelled as a navigation argument, that open the subscription
 * settings sheet.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class SubscriptionSettingsLauncher(
    val connectionState: String,
    val nextWriteOff: String,
    val currentPrice: String,
): Parcelable
