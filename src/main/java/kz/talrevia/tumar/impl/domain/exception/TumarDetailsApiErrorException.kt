/*
 * A runtime exception for a details error. It carries the message plus an optional subtitle, icon,
 * action text and action code.
 */
package kz.talrevia.tumar.impl.domain.exception

class TumarDetailsApiErrorException(
    override val message: String?,
    val subtitle: String?,
    val icon: String?,
    val actionText: String?,
    val actionCode: String?,
) : RuntimeException(message)
