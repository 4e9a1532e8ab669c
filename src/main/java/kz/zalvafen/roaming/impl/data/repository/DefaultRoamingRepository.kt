/*
 * Serves roaming data from one network source and one local source, and implements both the
 * external and the internal roaming repository interfaces with the same methods. Remote reads
 * fetch a response, usually unwrap its data field, and pass it to a dedicated mapper that builds
 * the domain model. Calls for the current roaming country and the dialog flag go unchanged to the
 * local source. Only the cards request converts failures, through the roaming-off handler; errors
 * from every other call reach the caller as thrown.
 */
package kz.zalvafen.roaming.impl.data.repository

import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.api.domain.model.RoamingAnnouncement
import kz.zalvafen.roaming.api.domain.model.RoamingCards
import kz.zalvafen.roaming.api.domain.model.instructions.RoamingInstructions
import kz.zalvafen.roaming.api.domain.repository.ExternalRoamingRepository
import kz.zalvafen.roaming.impl.data.RoamingOffExceptionHandler
import kz.zalvafen.roaming.impl.data.mapper.RoamingAnnouncementApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.RoamingCardsApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.RoamingFormApiMapper
import kz.zalvafen.roaming.impl.data.mapper.country.AvailableCountriesApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.instructions.RoamingInstructionsApiModelMapper
import kz.zalvafen.roaming.impl.data.source.local.RoamingLocalDataSource
import kz.zalvafen.roaming.impl.data.source.remote.RoamingNetworkDataSource
import kz.zalvafen.roaming.impl.domain.model.AvailableCountries
import kz.zalvafen.roaming.impl.domain.model.RoamingForm
import kz.zalvafen.roaming.impl.domain.repository.RoamingRepository

internal class DefaultRoamingRepository(
    private val roamingNetworkDataSource: RoamingNetworkDataSource,
    private val roamingLocalDataSource: RoamingLocalDataSource,
    private val roamingFormApiMapper: RoamingFormApiMapper,
    private val roamingCardsApiModelMapper: RoamingCardsApiModelMapper,
    private val roamingAnnouncementApiModelMapper: RoamingAnnouncementApiModelMapper,
    private val availableCountriesApiModelMapper: AvailableCountriesApiModelMapper,
    private val roamingInstructionsApiModelMapper: RoamingInstructionsApiModelMapper,
    private val roamingOffExceptionHandler: RoamingOffExceptionHandler,
) : ExternalRoamingRepository, RoamingRepository {

    /**
     * The whole network result goes to the mapper here, whereas the other remote reads pass only
     * the response's data field.
     */
    override suspend fun getRoamingCountries(): AvailableCountries =
        availableCountriesApiModelMapper.map(roamingNetworkDataSource.getRoamingCountries())

    /**
     * Reuses the country-list mapper, so this call and the full list produce the same
     * AvailableCountries type.
     */
    override suspend fun getRoamingPacksAvailableCountries(countryCode: String): AvailableCountries =
        availableCountriesApiModelMapper.map(
            roamingNetworkDataSource.getRoamingPacksAvailableCountries(countryCode = countryCode).data
        )

    override suspend fun getRoamingFormData(countryCode: String): RoamingForm =
        roamingFormApiMapper.map(roamingNetworkDataSource.getRoamingFormData(countryCode = countryCode).data)

    /**
     * A null network response short-circuits through ?., so the mapper receives null and the
     * result may be null.
     */
    override suspend fun getRoamingInstructions(code: String): RoamingInstructions? =
        roamingInstructionsApiModelMapper.map(roamingNetworkDataSource.getRoamingInstructions(code = code)?.data)

    // Any failure while loading or mapping the cards is converted by the roaming-off handler.
    override suspend fun getRoamingCards(): RoamingCards =
        try {
            roamingCardsApiModelMapper.map(roamingNetworkDataSource.getRoamingCards().data)
        } catch (throwable: Throwable) {
            // The throwable returned by the handler is thrown in place of the original, so the
            // caller still gets an exception.
            throw roamingOffExceptionHandler.map(throwable)
        }

    override suspend fun getRoamingAnnouncement(): RoamingAnnouncement? =
        roamingAnnouncementApiModelMapper.map(roamingNetworkDataSource.getRoamingAnnouncement().data)

    /**
     * Non-suspending, unlike the setter, so it can be read outside a coroutine.
     */
    override fun getCurrentRoamingCountry(): Country? = roamingLocalDataSource.getRoamingCountry()

    override suspend fun setCurrentRoamingCountry(country: Country) =
        roamingLocalDataSource.setRoamingCountry(country)

    override fun isNeedToShowRoamingDialog(): Boolean =
        roamingLocalDataSource.isNeedToShowRoamingDialog()

    override suspend fun setNeedToShowRoamingDialog(needToShow: Boolean) =
        roamingLocalDataSource.setNeedToShowRoamingDialog(needToShow)

    /**
     * Clearing is left entirely to the local source; nothing is cached in this class.
     */
    override suspend fun clearCountry() = roamingLocalDataSource.clearCountry()

}
