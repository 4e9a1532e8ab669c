/*
 * Splits tariff features into two groups and shows each as title-to-icon-URL pairs in its layout
 * block.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import androidx.core.view.isVisible

import kotlinx.coroutines.delay

import kz.evtedor.talrevia.databinding.PersonalTariffLayoutBinding
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO

internal suspend fun updateAdditionalInfo(
    list: ArrayList<TariffFeatureDTO>,
    binding: PersonalTariffLayoutBinding
) {
    // Suspends for 500 ms before any view is changed.
    delay(500)
    // Features with the "Safe" icon go to the internet block, all others to the calls block
    val intList = list.filter { it.data?.icon == "Safe" }
    // Duplicate titles collapse to the last feature's icon URL, and a null title or URL becomes an
    // empty string.
    val finalIntList = intList.associate { Pair(it.data?.title ?: "", it.data?.iconUrl ?: "") }.toList()
    binding.internetAdditionalInfoLayout.isVisible = true
    binding.internetAdditionalInfoLayout.setSocialNetworksUrlList(finalIntList)

    // A feature with null data lands here, since null never equals "Safe".
    val callsList = list.filter { it.data?.icon != "Safe" }
    val finalCallsList = callsList.associate { Pair(it.data?.title ?: "", it.data?.iconUrl ?: "") }.toList()
    binding.callsAdditionalInfoLayout.isVisible = true
    binding.callsAdditionalInfoLayout.setSocialNetworksUrlList(finalCallsList)
}
