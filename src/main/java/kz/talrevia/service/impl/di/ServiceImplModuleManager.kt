/*
 * Gathers the four Koin modules of this layer into one list so they can be loaded together.
 */
package kz.talrevia.service.impl.di

import kz.talrevia.service.impl.di.data.mapperModule
import kz.talrevia.service.impl.di.data.networkModule
import kz.talrevia.service.impl.di.data.repositoryModule

fun getServiceImplModules() = listOf(
    networkModule, repositoryModule, mapperModule, analyticsModule
)
