/*
 * Declares the suspend-based data contract for the ringtone feature: loading page layouts, listing
 * ringtones by artist, genre or search, reading and changing service state, and recording search
 * history.
 */
package kz.zalvafen.ringtone.impl.domain.repository

import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.domain.model.Artist
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.domain.model.RingtoneStatus
import kz.zalvafen.ringtone.impl.domain.model.SearchItem
import kz.zalvafen.ringtone.impl.domain.model.ServiceParam
import kz.zalvafen.ringtone.impl.domain.model.SetRingtoneData

/**
 * Default page index for the artist and genre listings, so callers that omit the page get page 0.
 */
private const val PAGE_COUNT = 0

internal interface RingtonesRepository {

	/**
	 * The cache is kept unless the caller passes resetCache = true.
	 */
	suspend fun getRingtonesPage(action: String, resetCache: Boolean = false): Page

	suspend fun getRingtonesByArtist(artistId: String, page: Int = PAGE_COUNT): List<Ringtone>

	suspend fun getRingtonesByGenres(genreId: String, page: Int = PAGE_COUNT): List<Ringtone>

	suspend fun getRingtoneServiceStatus(service: String): RingtoneStatus

	suspend fun getCurrentRingtone(service: String): List<Ringtone>

	/**
	 * Unlike the artist and genre listings, both search methods have no default page, so every
	 * caller must pass one.
	 */
	suspend fun getSearchRingtones(query: String, page: Int): List<Ringtone>

	suspend fun getSearchArtists(query: String, page: Int): List<Artist>

	suspend fun getSearchHistory(service: String): List<SearchItem>

	suspend fun plugRingtoneService(serviceId: String): ServiceParam

	suspend fun setRingtone(service: String, melodyId: Long): List<SetRingtoneData>

	suspend fun addSearchResult(query: String, service: String, type: String)
}
