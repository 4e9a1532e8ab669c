/*
 * Supplies a new DecimalFormatter on every request, for dataFactoryModule's refill items.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.core.ui.formatter.DecimalFormatter
import org.koin.dsl.module

internal val formatterModule = module {
    factory { DecimalFormatter() }
}
