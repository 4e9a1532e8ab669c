/*
 * Reaches the app's push handling without a Firebase connection. It resolves the service the
 * manifest registers for the messaging event and calls that service's callbacks directly.
 * Notifications are read from Robolectric's NotificationManager shadow, and sending a
 * notification's content intent reproduces the user's tap. One backend serves the class; inboxes
 * and push devices are cleared before each test and Koin is stopped after each.
 */
package kz.zalvafen.communication

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kz.evtedor.talrevia.backend.BackendStandIn
import kz.evtedor.talrevia.backend.BackendState
import kz.evtedor.talrevia.backend.CommsEndpoints
import kz.evtedor.talrevia.backend.ProgramDriver
import kz.evtedor.talrevia.backend.ProgramRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Part comms's pushes as the messaging service receives them, through the real App, its Koin modules
 * and the backend stand-in: a push shown as the phone's notification, whose tap opens the messages
 * of the push's category; a new messaging token registered with the server.
 */
@RunWith(ProgramRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushJobsTest {

    @Before
    fun freshData() {
        data.inboxes.clear()
        data.pushDevices.clear()
    }

    @After
    fun stopApp() = stopKoin()

    private val data get() = backend.state.part("comms") { CommsEndpoints.CommsData() }

    /** The messaging service that the manifest declares for the pushes, as the phone starts it. */
    private fun messagingService(): FirebaseMessagingService {
        // Resolving the messaging-event intent within this app's package finds whichever service
        // class the manifest declares; error fails the test if none takes the intent.
        val app = RuntimeEnvironment.getApplication()
        val service = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(service?.serviceInfo?.name ?: error("no service takes the pushes")) as Class<FirebaseMessagingService>
        // create runs the service's onCreate as a real start would, and get returns the instance
        // whose callbacks the tests call.
        return Robolectric.buildService(type).create().get()
    }

    @Test
    fun `a push received while signed in shows its notification, whose tap opens the messages of the push's category`() {
        val program = ProgramDriver().signInToHome()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        val service = messagingService()
        // A data-only message for category 2. The shown title and text must come from its data
        // map, and are read back from the notification's extras.
        service.onMessageReceived(
            RemoteMessage.Builder("100000000000@fcm.googleapis.com").setMessageId("push-2001").setData(
                mapOf(
                    "categoryId" to "2", "id" to "2001", "slug" to "eshop", "senderName" to "Talrevia Shop",
                    "title" to "Talrevia Shop", "body" to "Your order has been delivered",
                ),
            ).build(),
        )
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        assertTrue(program.settleUntil { notifications.allNotifications.isNotEmpty() })
        // single also requires that exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("Talrevia Shop", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your order has been delivered", notification.extras.getString(Notification.EXTRA_TEXT))

        // Sending the content intent is what a tap on the notification does.
        notification.contentIntent.send()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MessagesFragment") })
        assertTrue(program.texts().toString(), program.settleUntil { "Your order has been delivered" in it.texts() })
        // The messages screen shows category 2's name, the same name the categories list uses.
        assertTrue(program.texts().toString(), "Shop orders" in program.texts())
    }

    @Test
    fun `a new messaging token is registered with the server for the signed-in subscriber`() {
        val program = ProgramDriver().signInToHome()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        // A phone without Play services gets no token from Firebase at the start: nothing was registered.
        assertTrue(backend.requests.toString(), data.pushDevices.isEmpty())

        // Hands the service a token as Firebase would; the backend must then hold one device for
        // the demo subscriber, with this token and the ANDROID platform.
        messagingService().onNewToken("fcm-token-7071234567")
        assertTrue(backend.requests.toString(), program.settleUntil { data.pushDevices.isNotEmpty() })
        val device = data.pushDevices.single()
        assertEquals(BackendState.DEMO_MSISDN, device.msisdn)
        assertEquals("fcm-token-7071234567" to "ANDROID", device.token to device.platform)
    }

    @Test
    fun `the home asks once for the notifications, whose refusal takes the device off the pushes, and a later start asks no more`() {
        val program = ProgramDriver().launch()
        // The phone's notifications not allowed yet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        program.enterPin(PIN)
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        // A device is registered first, so that refusing the prompt has a registration to remove.
        messagingService().onNewToken("fcm-token-7071234567")
        assertTrue(backend.requests.toString(), program.settleUntil { data.pushDevices.isNotEmpty() })

        // answerPermission returns whether a permission prompt was pending; true means the home
        // asked.
        assertTrue("no notifications prompt on ${program.screenName()}", program.answerPermission(granted = false))
        assertTrue(backend.requests.toString(), program.settleUntil { data.pushDevices.isEmpty() })
        // The request log holds a DELETE for device 1 that the backend answered with 200.
        assertTrue(backend.requests.toString(), "DELETE /v1/push/devices/1 200" in backend.requests)

        // A second launch of the same driver. Entering the PIN alone reaches the home, and the
        // permission is denied again as a phone that still has notifications off.
        program.launch()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        program.enterPin(PIN)
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        // A full settle before the check, so a prompt shown late would already be pending;
        // answerPermission returning false means none was.
        program.settle()
        assertFalse(program.answerPermission(granted = true))
    }

    @Test
    fun `a push of a category that has no messages opens the category's page`() {
        val program = ProgramDriver().signInToHome()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("HomeFragment") })
        // The subscriber's shop orders hold no messages.
        data.inbox(BackendState.DEMO_MSISDN).removeIf { it.categoryId == 2 }
        val service = messagingService()
        service.onMessageReceived(
            RemoteMessage.Builder("100000000000@fcm.googleapis.com").setMessageId("push-2002").setData(
                mapOf(
                    "categoryId" to "2", "id" to "2002", "slug" to "eshop", "senderName" to "Talrevia Shop",
                    "title" to "Talrevia Shop", "body" to "Your order is on its way",
                ),
            ).build(),
        )
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        assertTrue(program.settleUntil { notifications.allNotifications.isNotEmpty() })

        notifications.allNotifications.single().contentIntent.send()
        assertTrue(program.screenName(), program.settleUntil { it.screenName().endsWith("MessagesFragment") })
        // Even with no messages, the tap opens the messages screen headed with the category's
        // name.
        assertTrue(program.texts().toString(), program.settleUntil { "Shop orders" in it.texts() })
    }

    companion object {
        private const val PIN = "1357"
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
