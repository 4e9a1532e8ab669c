// The host's test runner for the program: Robolectric's, except that the app's snack-bar library
// (package com.sun.easysnackbar) is loaded into the sandbox beside the app's other classes.
// Robolectric leaves every com.sun.* class to the JVM's own class loader, where it can't use the
// sandbox's Android views. The program's delays follow the host's clock (see the companion).
package kz.evtedor.talrevia.backend

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

class ProgramRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        WithAppLibraries(super.createClassLoaderConfig(method))

    private class WithAppLibraries(base: InstrumentationConfiguration) : InstrumentationConfiguration(
        base.field("classNameTranslations"),
        base.field("interceptedMethods"),
        base.field<List<String>>("instrumentedPackages") + APP_LIBRARY,
        base.field("instrumentedClasses"),
        base.field("classesToNotAcquire"),
        base.field("packagesToNotAcquire"),
        base.field("classesToNotInstrument"),
        base.field("packagesToNotInstrument"),
        base.field("classesToNotInstrumentRegex"),
    ) {
        override fun shouldAcquire(name: String): Boolean = name.startsWith(APP_LIBRARY) || super.shouldAcquire(name)
    }

    private companion object {
        const val APP_LIBRARY = "com.sun.easysnackbar."

        init {
            // A coroutine's delay() where its dispatcher keeps no clock (a composition's effects, such as a
            // snack bar's time on screen; Dispatchers.IO) waits on the main looper, so on the host's clock
            // that settle() moves, as the looper's own delays do, not on the machine's.
            System.setProperty("kotlinx.coroutines.main.delay", "true")
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> InstrumentationConfiguration.field(name: String): T =
            InstrumentationConfiguration::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
    }
}
