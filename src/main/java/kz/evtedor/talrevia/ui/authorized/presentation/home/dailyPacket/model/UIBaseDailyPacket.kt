/*
 * Empty open base class, so the row types listed in resourceSections can share one element type.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model

open class UIBaseDailyPacket
