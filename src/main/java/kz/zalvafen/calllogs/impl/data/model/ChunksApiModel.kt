/*
 * Gson model for a chunks response; every field is nullable, and ChunksApiModelMapper filters and
 * defaults them.
 */
package kz.zalvafen.calllogs.impl.data.model

import com.google.gson.annotations.SerializedName

class ChunksApiModel(@SerializedName("chunks") val chunks: List<Chunk?>?) {

    class Chunk(@SerializedName("channel") val channel: Int?,
                @SerializedName("text") val text: String?,
                @SerializedName("talkTime") val talkTime: String?)

}
