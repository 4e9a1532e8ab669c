// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), whose native library needs a camera and
// the vendor's server that these machines lack: init only records that the SDK was set up.
package kz.galritro.verilive.sdk

object LivenessInitializer {

    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun init() {
        isInitialized = true
    }
}
