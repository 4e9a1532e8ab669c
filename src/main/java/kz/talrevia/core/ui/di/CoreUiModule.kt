/*
 * Builds a Koin module that creates a new DefaultImageManager for each injection of ImageManager,
 * resolving Context from Koin and passing the given application id.
 */
package kz.talrevia.core.ui.di

import kz.talrevia.core.ui.image.manager.DefaultImageManager
import kz.talrevia.core.ui.image.manager.ImageManager
import org.koin.core.module.Module
import org.koin.dsl.module

fun coreUiModule(applicationId: String): Module {
    return module {
        factory<ImageManager> { DefaultImageManager(get(), applicationId = applicationId) }
    }
}
