/*
 * Koin bindings for the calendar: a date formatter, a launcher-driven view model and a
 * NavController-bound navigator.
 */
package kz.zalvafen.calendar.impl.di

import androidx.navigation.NavController
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calendar.impl.presentation.formatter.DefaultCalendarDateFormatter
import kz.zalvafen.calendar.impl.presentation.navigation.CalendarNavigator
import kz.zalvafen.calendar.impl.presentation.screen.CalendarViewModel
import kz.zalvafen.core.ui.formatter.DateFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val calendarModule = module {
    factory<DateFormatter> { DefaultCalendarDateFormatter() }
    // Callers must pass the launcher as a parameter; Koin resolves the other two arguments.
    viewModel { (launcher: CalendarLauncher) -> CalendarViewModel(launcher, get(), get()) }
    // factory creates a new navigator for each request.
    factory { (controller: NavController) -> CalendarNavigator(controller, get()) }
}
