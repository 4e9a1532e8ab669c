/*
 * Collects the page feature's Koin modules into one list for callers to load.
 */
package kz.zalvafen.page.impl.di

import org.koin.core.module.Module

object PageModuleManager {
    fun getModules(): List<Module> = listOf(
        pageModule
    )
}
