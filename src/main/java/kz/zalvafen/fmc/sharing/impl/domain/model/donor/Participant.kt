/*
 * Describes one participant by msisdn, texts, icon, device type and Service list.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class Participant(
    val msisdn: String,
    val title: String,
    val name: String,
    val icon: String,
    val deviceType: String,
    val services: List<Service>
)
