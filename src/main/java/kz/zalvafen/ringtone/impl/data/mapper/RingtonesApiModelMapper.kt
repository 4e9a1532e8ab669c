/*
 * Turns a wrapped ringtone list response into domain ringtones, each with an optional nested
 * artist.
 */
package kz.zalvafen.ringtone.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ringtone.impl.data.model.RingtonesApiModel
import kz.zalvafen.ringtone.impl.domain.model.Artist
import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal class RingtonesApiModelMapper :
    Mapper<DataApiModel<RingtonesApiModel>, List<Ringtone>>() {
    override fun map(from: DataApiModel<RingtonesApiModel>): List<Ringtone> {
        // Null data or a null ringtones list gives an empty list; inside each ringtone, missing
        // string fields become empty strings.
        return from.data?.ringtones?.map {
            Ringtone(
                id = it.id ?: "",
                title = it.title ?: "",
                imageUrl = it.imgUrl ?: "",
                melodyUrl = it.melodyUrl ?: "",
                artist = it.artist?.let { artist ->
                    Artist(
                        id = artist.id ?: 0,
                        title = artist.title ?: "",
                        imageUrl = artist.imgUrl ?: ""
                    )
                }
            )
        } ?: emptyList()
    }
}
