/*
 * Koin module providing one shared StepCounterProvider for the app.
 */
package kz.talrevia.alga.di.presentation

import android.content.Context
import kz.talrevia.alga.utils.DefaultStepCounterProvider
import kz.talrevia.alga.utils.StepCounterProvider
import org.koin.dsl.module

val stepCounterModule =
    module {
        // Built once, on first request, from the Context that Koin holds.
        single<StepCounterProvider> {
            DefaultStepCounterProvider(get<Context>())
        }
    }
