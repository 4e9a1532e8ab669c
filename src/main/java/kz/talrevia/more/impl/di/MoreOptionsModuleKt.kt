/*
 * Registers a Koin factory, so each injection gets a new navigator built on the resolved Router.
 */
@file:JvmName("MoreOptionsModuleKt")

package kz.talrevia.more.impl.di

import kz.talrevia.more.impl.presentation.navigation.MoreOptionsBottomSheetNavigator
import org.koin.core.module.Module
import org.koin.dsl.module

private val moreOptionsModule = module {
    factory { MoreOptionsBottomSheetNavigator(router = get()) }
}

fun getMoreOptionsModule(): Module = moreOptionsModule
