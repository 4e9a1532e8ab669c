/*
 * Converts the roaming screen response into the RoamingForm domain model. map drives the
 * conversion and calls one private helper for each section: packs, resources, default services,
 * notification and country. Button and bottom-sheet conversion is handed to the injected mappers.
 * Missing strings and lists become empty, while country, notification and the packs title stay
 * null.
 */
package kz.zalvafen.roaming.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.domain.model.RoamingAnnouncement
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingBottomSheetApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingButtonApiModelMapper
import kz.zalvafen.roaming.impl.data.model.CountryApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingAnnouncementApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingFormApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingServiceResourcesApiModel
import kz.zalvafen.roaming.impl.domain.model.RoamingDefaultService
import kz.zalvafen.roaming.impl.domain.model.RoamingForm
import kz.zalvafen.roaming.impl.domain.model.RoamingPack
import kz.zalvafen.roaming.impl.domain.model.RoamingServiceResources

internal class RoamingFormApiMapper(
    private val roamingButtonApiModelMapper: RoamingButtonApiModelMapper,
    private val roamingBottomSheetApiModelMapper: RoamingBottomSheetApiModelMapper,
) : Mapper<RoamingFormApiModel, RoamingForm>() {
    /**
     * Accepts a null response and still builds a form. In that case title, status and
     * resourcesTitle are empty, all three lists are empty, and country, notification and
     * packsTitle are null.
     */
    override fun map(from: RoamingFormApiModel?): RoamingForm {
        val status = from?.status.orEmpty()
        // Kept nullable with no orEmpty, unlike resourceTitle and the other titles.
        val packTitle = from?.packages?.title
        val packs = getPacks(from)
        val resourceTitle = from?.resources?.title.orEmpty()
        val resources = getResources(from)
        val roamingDefaultServices = getDefaultServices(from)
        // A section is converted only when its object is present. An absent notification or
        // country stays null rather than becoming an empty model.
        val notification = from?.notification?.let { getNotification(it) }
        val country = from?.country?.let { mapCountry(it) }
        val title = from?.title.orEmpty()
        return RoamingForm(
            title = title,
            status = status,
            country = country,
            resources = resources.orEmpty(),
            resourcesTitle = resourceTitle,
            packs = packs.orEmpty(),
            packsTitle = packTitle,
            defaultServices = roamingDefaultServices.orEmpty(),
            notification = notification,
        )
    }

    /**
     * A null button list becomes empty, and mapNotNull skips null entries, so a list of one button
     * and one null yields a single RoamingButton.
     */
    private fun getNotification(from: RoamingAnnouncementApiModel): RoamingAnnouncement {
        return RoamingAnnouncement(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            icon = from.icon.orEmpty(),
            buttons = from.buttons?.mapNotNull { it?.let(roamingButtonApiModelMapper::map) }.orEmpty(),
        )
    }

    /**
     * Returns null when either the resources section or its items list is absent, and map turns
     * that null into an empty list. Title and value are copied without defaults.
     */
    private fun getResources(from: RoamingFormApiModel?): List<RoamingForm.ResourceData>? {
        return from?.resources?.items?.map {
            RoamingForm.ResourceData(
                title = it.title,
                value = it.value,
            )
        }
    }

    /**
     * Uses the same null handling as getResources. The resource list of each pack is converted by
     * getRoamingPackResource.
     */
    private fun getPacks(from: RoamingFormApiModel?): List<RoamingPack>? {
        return from?.packages?.items?.map {
            RoamingPack(
                id = it.id,
                title = it.title,
                buttonText = it.buttonText,
                resources = getRoamingPackResource(it.resources),
            )
        }
    }

    /**
     * The list must not be null. Only icon and text inside each entry fall back to empty.
     */
    private fun getRoamingPackResource(packApiModel: List<RoamingServiceResourcesApiModel>) =
        packApiModel.map {
            RoamingServiceResources(
                icon = it.icon.orEmpty(),
                text = it.text.orEmpty(),
            )
        }

    /**
     * The bottom sheet of each service goes through the shared bottom-sheet mapper, and buttonText
     * is stored as howItWorksText.
     */
    private fun getDefaultServices(from: RoamingFormApiModel?): List<RoamingDefaultService>? {
        return from?.defaultServices?.map {
            RoamingDefaultService(
                id = it.id,
                title = it.title,
                subtitle = it.subtitle,
                isEnabled = it.enabled,
                roamingBottomSheet = roamingBottomSheetApiModelMapper.map(it.bottomSheet),
                howItWorksText = it.buttonText,
            )
        }
    }

    /**
     * Country code and name default to empty, while icon is passed through unchanged.
     */
    private fun mapCountry(from: CountryApiModel): Country {
        return Country(
            countryCode = from.countryCode.orEmpty(),
            name = from.name.orEmpty(),
            icon = from.icon,
        )
    }
}
