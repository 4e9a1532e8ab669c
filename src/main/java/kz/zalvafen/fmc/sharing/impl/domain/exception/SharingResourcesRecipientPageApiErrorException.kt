/*
 * Runtime exception holding a recipient-page API error's message, subtitle, icon, action text and
 * action code, every one nullable.
 */
package kz.zalvafen.fmc.sharing.impl.domain.exception

internal class SharingResourcesRecipientPageApiErrorException(
    override val message: String?,
    val subtitle: String?,
    val icon: String?,
    val actionText: String?,
    val actionCode: String?,
) : java.lang.RuntimeException(message)
