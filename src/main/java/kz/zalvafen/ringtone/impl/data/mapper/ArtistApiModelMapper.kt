/*
 * Turns a wrapped artist response into domain artists, filling missing fields with defaults.
 */
package kz.zalvafen.ringtone.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ringtone.impl.data.model.ArtistApiModel
import kz.zalvafen.ringtone.impl.domain.model.Artist

internal class ArtistApiModelMapper : Mapper<DataApiModel<ArtistApiModel>, List<Artist>>() {
    override fun map(from: DataApiModel<ArtistApiModel>): List<Artist> {
        // Null data or a null artists list gives an empty list; a null id becomes 0, and a null
        // title or image URL becomes an empty string.
        return from.data?.artists?.map {
            Artist(it.id ?: 0, it.title ?: "", it.imgUrl ?: "")
        } ?: emptyList()
    }
}
