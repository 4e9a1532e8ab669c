/*
 * Holds one support phone contact with its link, description and working hours.
 */
package kz.zalvafen.content.api.domain.model

data class SupportContactNumber(
    val link: String,
    val phone: String,
    val description: String,
    val workTime: String
){
    /**
     * Computed on each read by joining description and workTime with a newline, description first.
     */
    val fullDescription: String
        get() = "${description}\n$workTime"
}
