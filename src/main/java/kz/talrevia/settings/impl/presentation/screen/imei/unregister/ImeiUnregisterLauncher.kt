/*
 * Wraps the IMEI string; @Parcelize makes it Parcelable for navigation arguments.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ImeiUnregisterLauncher(
    val imei: String
): Parcelable
