/*
 * Declares a callback that hands a single action string to whoever implements it.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.adapter

interface ActionClickListener {
    fun onClick(action:String)
}
