/*
 * Gson model of a records response holding the record list and an empty-state block.
 * RecordsApiModelMapper turns record entries into Record values, and EmptyStateApiModelMapper
 * turns the empty-state block into EmptyState.
 */
package kz.zalvafen.calllogs.impl.data.model

import com.google.gson.annotations.SerializedName

class RecordsApiModel(@SerializedName("records") val records: List<RecordApiModel>?,
                      @SerializedName("emptyState") val emptyState: EmptyStateApiModel?) {

    /**
     * The JSON key duration is read into durationInSec, and the records mapper defaults it to 0
     * when absent.
     */
    class RecordApiModel(@SerializedName("id") val id: Int?,
                         @SerializedName("createAt") val createAt: String?,
                         @SerializedName("duration") val durationInSec: Int?,
                         @SerializedName("interlocutor") val interlocutor: String?,
                         @SerializedName("playUrl") val playUrl: String?,
                         @SerializedName("transcribeId") val transcribeId: Int?)

    class EmptyStateApiModel(@SerializedName("code") val code: String?,
                             @SerializedName("iconUrl") val iconUrl: String?,
                             @SerializedName("subtitle") val subtitle: String?,
                             @SerializedName("title") val title: String?)

}
