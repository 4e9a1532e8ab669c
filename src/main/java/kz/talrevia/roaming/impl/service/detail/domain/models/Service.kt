/*
 * One service in the repository's result; nullable fields mark sections that may be absent, while
 * the lists and text fields are non-null.
 */
package kz.talrevia.roaming.impl.service.detail.domain.models

data class Service(
    val id: String,
    val title: String,
    val subtitle: String,
    val buttonSheet: ButtonSheet?,
    val price: Price?,
    val scrollInfo: ScrollInfo?,
    val showConditions: ShowConditions?,
    val buttons: List<Button>,
    val resources: List<Resource>,
    val statusInfo: StatusInfo?,
    val description: String,
    val bannerUrl: String
)
