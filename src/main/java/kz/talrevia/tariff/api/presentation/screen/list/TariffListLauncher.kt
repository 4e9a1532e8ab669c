/*
 * Parcelable holding an optional tabCode; leaving it out makes the value null.
 */
package kz.talrevia.tariff.api.presentation.screen.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffListLauncher(
    val tabCode: String? = null
) : Parcelable
