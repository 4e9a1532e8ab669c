/*
 * Adapts the Bradania SDK to SpeedTestManager. Construction initializes the SDK, sends results to
 * a proxy URL and sets an auth token; only after that does startTest launch a test. Any Throwable
 * from setup or from starting a test is swallowed. The permission methods call the SDK directly,
 * without a try/catch.
 */
package kz.zalvafen.bradania.impl.presentation.manager

import android.app.Activity
import android.content.Context
import com.bradania.android.sdk.BradaniaSDK
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.bradania.api.presentation.manager.SpeedTestManager

private const val SPEED_CHECKER_PROXY_URL = "https://operator.example/platform-api/bradania-proxy"

class DefaultSpeedTestManager(
    private val context: Context,
    private val userCredentialsRepository: UserCredentialsRepository
) : SpeedTestManager {

    init {
        // SDK failures are ignored so the app keeps working without speed tests
        try {
            BradaniaSDK.init(context)
            BradaniaSDK.setSendResultsURL(context, SPEED_CHECKER_PROXY_URL)
            // The token is read only once, when the manager is built; a later change in the
            // repository does not reach the SDK through this class.
            BradaniaSDK.setAuthToken(context, userCredentialsRepository.getAccessToken())
        } catch (e: Throwable) {
        }
    }

    override fun startTest() {
        try {
            // A failure here is caught silently, so the caller gets no sign that the test did not
            // start.
            BradaniaSDK.SpeedTest.startTest(context)
        } catch (e: Throwable) {
        }
    }

    /**
     * Unlike init and startTest, this call and the next are not wrapped in try/catch.
     */
    override fun askPermission(activity: Activity) =
        BradaniaSDK.askPermissions(activity)

    override fun hasRequiredPermissions(activity: Activity): Boolean =
        BradaniaSDK.hasRequiredPermissions(activity)
}
