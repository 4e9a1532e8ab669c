/*
 * Holds an id and a MyTariffStatus as one Parcelable value, with parceling generated by
 * @Parcelize.
 */
package kz.talrevia.tariff.api.presentation.screen.conditions.current

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.talrevia.tariff.api.domain.model.MyTariffStatus

@Parcelize
class CurrentConditionsLauncher(
    val id: String,
    val status: MyTariffStatus
) : Parcelable
