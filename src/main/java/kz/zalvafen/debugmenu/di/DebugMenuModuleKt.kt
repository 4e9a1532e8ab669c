/*
 * Koin module for the debug menu; it registers no definitions.
 */
package kz.zalvafen.debugmenu.di

import org.koin.core.module.Module
import org.koin.dsl.module

val debugMenuModule: Module = module {
}
