/*
 * Holds one argument key whose value is the same as its name.
 */
package kz.evtedor.talrevia.common.constant

object ARGConstants {
    const val ARG_DEEPLINKS_JSON = "ARG_DEEPLINKS_JSON"
}
