/*
 * Exposes the stories Koin module as a list for registration.
 */
package kz.zalvafen.communications.stories.impl.di

import org.koin.core.module.Module

public object StoriesModuleManager {
    val modules: List<Module>
        get() = listOf(storiesModule)
}
