// Stand-in for the document recognition SDK (kz.galritro.veridoc.sdk), which needs a camera and the
// vendor's server that these machines lack: init only records that the SDK was set up, as there is no native library to load.
package kz.galritro.veridoc.sdk

object VeridocInitializer {

    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun init() {
        isInitialized = true
    }
}
