/*
 * Gathers the eight Alga Koin modules into one list so callers can load them together.
 */
@file:JvmName("AlgaModuleManagerKt")

package kz.talrevia.alga.di

import kz.talrevia.alga.di.data.mapperModule
import kz.talrevia.alga.di.data.networkModule
import kz.talrevia.alga.di.data.repositoryModule
import kz.talrevia.alga.di.domain.useCaseModule
import kz.talrevia.alga.di.presentation.analyticsModule
import kz.talrevia.alga.di.presentation.coordinatorModule
import kz.talrevia.alga.di.presentation.stepCounterModule
import kz.talrevia.alga.di.presentation.viewModelModule
import org.koin.core.module.Module

/**
 * Builds a new list on each call. A module added to the feature is loaded only if it is also
 * listed here.
 */
fun getAlgaModules(): List<Module> = listOf(
    viewModelModule,
    coordinatorModule,
    stepCounterModule,
    mapperModule,
    repositoryModule,
    networkModule,
    analyticsModule,
    useCaseModule
)
