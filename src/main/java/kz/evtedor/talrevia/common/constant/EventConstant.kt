/*
 * Holds one event key, whose value is the same as its name.
 */
package kz.evtedor.talrevia.common.constant

object EventConstant {
    const val EVENT_SHOW_MESSAGE = "EVENT_SHOW_MESSAGE"
}
