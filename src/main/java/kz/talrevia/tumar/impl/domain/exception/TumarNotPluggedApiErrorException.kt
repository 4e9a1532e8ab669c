/*
 * A runtime exception that carries only a nullable message, passed on to RuntimeException.
 */
package kz.talrevia.tumar.impl.domain.exception

class TumarNotPluggedApiErrorException(
    override val message: String?,
) : RuntimeException(message)
