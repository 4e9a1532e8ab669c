/*
 * Base for one-way converters; each subclass turns a FROM into a TO.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

abstract class Mapper<FROM, TO> {

    abstract fun map(from: FROM): TO
}
