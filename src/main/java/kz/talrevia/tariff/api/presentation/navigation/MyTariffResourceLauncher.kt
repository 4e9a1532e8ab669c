/*
 * Parcelable argument bundling a page header, id, resource type string and MyTariffStatus;
 * @Parcelize generates its parcel code.
 */
package kz.talrevia.tariff.api.presentation.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.talrevia.tariff.api.domain.model.MyTariffStatus

@Parcelize
class MyTariffResourceLauncher(
    val pageHeader: String,
    val id: String,
    val resourceType: String,
    val status: MyTariffStatus,
) : Parcelable
