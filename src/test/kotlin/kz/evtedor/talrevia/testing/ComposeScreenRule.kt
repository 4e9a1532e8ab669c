/*
 * Wraps a Compose test rule on a plain ComponentActivity with an outer step that first adds that
 * activity to Robolectric's package manager, so that the activity can be launched.
 */
package kz.evtedor.talrevia.testing

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * A Compose test rule on a plain ComponentActivity, which the app's manifest doesn't declare:
 * it is registered with Robolectric's package manager before the activity starts.
 */
class ComposeScreenRule(
    val compose: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
        createAndroidComposeRule<ComponentActivity>(),
) : org.junit.rules.TestRule {

    /**
     * outerRule makes the registration run before the compose rule's own setup starts the
     * activity.
     */
    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(object : ExternalResource() {
            override fun before() {
                val context = ApplicationProvider.getApplicationContext<android.app.Application>()
                // addActivityIfNotPresent leaves an already registered component alone, so running
                // it before each test is harmless.
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            }
        }).around(compose).apply(base, description)
}
