/*
 * Person payload that Gson serializes for requests; all four fields are non-null, and it carries
 * no id.
 */
package kz.zalvafen.mfs.edit.person.api.data.model

import com.google.gson.annotations.SerializedName

internal data class PersonApiRequestBody(
    @SerializedName("iin")
    val iin: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("patronymic")
    val patronymic: String,
)
