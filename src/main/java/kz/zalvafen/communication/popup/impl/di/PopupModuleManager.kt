/*
 * Gathers the popup feature's Koin modules, here just popupModule, into one list.
 */
package kz.zalvafen.communication.popup.impl.di

import org.koin.core.module.Module

object PopupModuleManager
{
    fun getModules(): List<Module> = listOf(
        popupModule,
    )
}
