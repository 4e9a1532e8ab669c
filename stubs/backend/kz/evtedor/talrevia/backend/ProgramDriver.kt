// Drives the running program under Robolectric the way a user would, for the start command and the
// tests: it follows the resumed activity, lets the main looper and the network threads run until
// the program rests, finds views by their id names, types into fields and taps. With a [recorder]
// it hands on each new screen (what it shows) as the program reaches it.
package kz.evtedor.talrevia.backend

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.startup.InitializationProvider
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

class ProgramDriver(private val recorder: ((name: String, texts: List<String>, root: View) -> Unit)? = null) {

    var resumed: Activity? = null
        private set
    private var lastScreen = ""

    /**
     * The intents that the program handed to other apps (a browser, the phone's dialer): no activity
     * of its own takes them.
     */
    val externalIntents = mutableListOf<android.content.Intent>()
    private var crash: Throwable? = null
    private var recreated: Activity? = null

    init {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            // An activity recreated (its saved state handed back: Activity.recreate(), as a language change
            // does) ends with Robolectric's windowFocusChanged, which needs the window's view root and fails
            // without: the display attaches it at its next frame, which paused waits for the clock. So, once
            // resumed, the recreated activity's window is shown (as ActivityController.visible() does next)
            // and the display draws that frame.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (savedInstanceState != null) recreated = activity
            }
            override fun onActivityPostResumed(activity: Activity) {
                if (recreated !== activity) return
                recreated = null
                activity.window.attributes.type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                Activity::class.java.getDeclaredField("mDecor").apply { isAccessible = true }.set(activity, activity.window.decorView)
                Activity::class.java.getDeclaredMethod("makeVisible").apply { isAccessible = true }.invoke(activity)
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(FRAME_MILLIS))
                shadowOf(Looper.getMainLooper()).idle()
            }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * Starts the program as the launcher does: LauncherActivity, then whatever it starts.
     */
    fun launch(): ProgramDriver = launch(null)

    /**
     * Starts the program as the phone does to open a [link]: the activity whose intent filter in the
     * manifest takes it (with no link, as the launcher does).
     */
    fun launch(link: String?): ProgramDriver {
        // A start comes after the subscriber left the program, the last test's or this one's: its screens
        // are gone, as a new process has none (the host keeps an activity resumed until told, where it
        // would still take the program's events and recompose).
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        // An exception that no one catches ends the program: on a device the process dies (Crashlytics'
        // handler calls System.exit), here the next settle() fails with it.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crash = error }
        // A device has an ANDROID_ID, which the sign-in sends; Robolectric's has none until set...
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        // Its user has allowed the app's notifications, which the home asks for (a prompt left open would
        // turn down the program's later ones); a test of that prompt denies them after the launch.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // ...and a network that reaches the internet, which the app checks before each request.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Left to itself, Robolectric's display moves the clock on by a frame at each frame, so a screen
        // with a running animation (a loading shimmer) never lets the program rest: paused, it draws a
        // frame every 16 ms of the clock that settle() moves, as a device's display does.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(FRAME_MILLIS))
        // A device's process creates the manifest's content providers before any activity: App Startup's
        // among them, which initializes WorkManager and the other libraries. Robolectric waits to be asked.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        forgetComposeKoinScope()
        restartComposeDispatcher()
        val view = link?.let {
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))
                .addCategory(android.content.Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        }
        val target = view?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name ?: error("no activity takes $link") }
        @Suppress("UNCHECKED_CAST")
        started += Robolectric.buildActivity(Class.forName(target ?: LAUNCHER) as Class<out Activity>, view).setup()
        settle()
        return this
    }

    /**
     * koin-compose keeps the root scope of the first Koin that a composition read (the default of
     * LocalKoinScope, a lazy value held for the process). A device's process starts Koin once; here
     * each program starts its own Koin after the last one stopped, so the kept scope is dropped and
     * read again from this program's Koin (else koinInject fails: "Scope '_root_' is closed"). So is the
     * Koin that koin-compose's getKoin() gives (LocalKoinApplication's default), else a scope that a
     * composable opens with it is opened in the stopped Koin, which has no definitions.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private fun forgetComposeKoinScope() {
        val field = androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
            .apply { isAccessible = true }
        val holder = field.get(org.koin.compose.LocalKoinScope)
        holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }
            .set(holder, lazy { org.koin.core.context.GlobalContext.get().scopeRegistry.rootScope })
        val koinHolder = field.get(org.koin.compose.LocalKoinApplication)
        koinHolder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }
            .set(koinHolder, lazy { org.koin.core.context.GlobalContext.get() })
    }

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main, one for the process) marks a dispatch
     * as scheduled when it posts to the main looper and clears the mark when the post runs. The host
     * empties the looper between programs: a post pending then is lost, the mark stays, and nothing
     * that the dispatcher holds runs again (the snapshot manager among it, so state written off the
     * main thread no longer reaches the screen). Each program clears the marks and posts afresh.
     */
    private fun restartComposeDispatcher() {
        val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]
            as androidx.compose.ui.platform.AndroidUiDispatcher
        val type = dispatcher.javaClass
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            type.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
        type.getDeclaredMethod("postFrameCallback\$ui_release", android.view.Choreographer.FrameCallback::class.java)
            .invoke(dispatcher, android.view.Choreographer.FrameCallback {})
    }

    /**
     * Lets the program run (the main looper, and the network and coroutine threads beside it) until
     * it rests; an activity that the program starts is created and resumed on the way. The clock
     * moves on by a step each round; the threads beside it get a step of real time while they work,
     * a short pause while none does.
     */
    fun settle(rounds: Int = SETTLE_ROUNDS) {
        var round = 0
        var lastBusy = -BUSY_ROUNDS - 1
        while (round < rounds || round - lastBusy <= BUSY_ROUNDS && round < rounds * BUSY_ROUNDS) {
            if (busy()) lastBusy = round
            round++
            roots().forEach(::layOutCompose)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(STEP_MILLIS))
            startNextActivity()
            Thread.sleep(if (round - lastBusy <= BUSY_ROUNDS || busy()) STEP_MILLIS else IDLE_MILLIS)
            crash?.let { throw AssertionError("The program crashed", it) }
            record()
        }
    }

    /**
     * A call to the stand-in under way (OkHttp names its thread after the call's address while it runs)
     * or a coroutine at work: a slower machine takes more rounds for them, so settle() waits on.
     */
    private fun busy(): Boolean = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("OkHttp http") || it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE
    }

    /**
     * A compose node that changes inside a laid-out screen (a lazy list's new items) waits for the
     * display's draw pass, which lays out the compose view first; the host draws no pass, so a
     * compose view with such a wait asks for a layout.
     */
    private fun layOutCompose(view: View) {
        if (view is androidx.compose.ui.platform.ViewRootForTest && view.hasPendingMeasureOrLayout) view.view.requestLayout()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOutCompose(view.getChildAt(i))
    }

    /**
     * Lets the program run until [condition] holds (then true), or until it rests without (false): for
     * what shows only a while, such as a snack bar's message. It waits twice as long as settle(), and
     * its last rounds give the threads beside the program a step of real time each: a loaded machine
     * answers later.
     */
    fun settleUntil(condition: (ProgramDriver) -> Boolean): Boolean {
        repeat(2 * SETTLE_ROUNDS + GRACE_ROUNDS) { round ->
            settle(1)
            if (round >= 2 * SETTLE_ROUNDS) Thread.sleep(STEP_MILLIS)
            if (condition(this)) return true
        }
        return false
    }

    private fun startNextActivity() {
        val current = resumed ?: return
        val intent = shadowOf(current).nextStartedActivity ?: return returnFromFinished()
        val component = intent.component ?: return run { externalIntents += intent }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        started += Robolectric.buildActivity(type, intent).setup().also { callers[it.get()] = current to intent }
    }

    /** The activities that the program started, each with the one that started it and its intent. */
    private val callers = mutableMapOf<Activity, Pair<Activity, android.content.Intent>>()

    /**
     * An activity that the program finished, having started no other, goes, and the one that started it
     * shows again with its result (the host keeps the caller resumed and hands back no result by itself).
     */
    private fun returnFromFinished() {
        val finished = resumed?.takeIf { it.isFinishing } ?: return
        val (caller, intent) = callers.remove(finished) ?: return
        started.firstOrNull { it.get() === finished }?.let { started -= it; it.pause().stop().destroy() }
        resumed = caller
        shadowOf(caller).receiveResult(intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /**
     * The activity's name, its navigation destination and its shown fragment (of the shown tab's host).
     */
    fun screenName(): String {
        val activity = resumed ?: return ""
        val hosts = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()
        val host = hosts?.firstOrNull { it.view?.isShown == true } ?: hosts?.firstOrNull()
        val destination = runCatching { host?.navController?.currentDestination }.getOrNull()
        val fragment = host?.childFragmentManager?.primaryNavigationFragment
        return listOfNotNull(
            activity.javaClass.simpleName,
            destination?.label?.toString(),
            fragment?.javaClass?.simpleName,
        ).joinToString(" ")
    }

    /**
     * The texts that the screen shows, fields as "[field id] text".
     */
    fun texts(): List<String> = mutableListOf<String>().also { into -> roots().forEach { collectTexts(it, into) } }

    /**
     * The shown windows: the resumed activity's, then those of the dialogs and bottom sheets that
     * its fragments show.
     */
    private fun roots(): List<View> {
        val activity = resumed ?: return emptyList()
        val dialogs = fragments()
            .mapNotNull { (it as? DialogFragment)?.dialog?.takeIf { dialog -> dialog.isShowing }?.window?.decorView }
        return listOfNotNull(activity.window?.decorView) + dialogs
    }

    /** The fragments of the resumed activity, each followed by its children's. */
    fun fragments(): List<Fragment> = (resumed as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().withChildren()

    private fun List<Fragment>.withChildren(): List<Fragment> =
        flatMap { listOf(it) + it.childFragmentManager.fragments.withChildren() }

    private fun record() {
        val recorder = recorder ?: return
        // A screen is drawn once it is laid out (an activity just started waits for its first frame).
        val root = resumed?.window?.decorView?.takeIf { it.isLaidOut && it.width > 0 && it.height > 0 } ?: return
        val name = screenName()
        val texts = texts()
        val screen = "$name|${texts.joinToString("|")}"
        if (screen == lastScreen) return
        lastScreen = screen
        recorder(name, texts, root)
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is EditText -> into += "[field ${idName(view)}] ${view.text.ifEmpty { view.hint ?: "" }}"
            is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { into += it }
        }
        if (view is RootForTest) view.semanticsOwner.unmergedRootSemanticsNode.withDescendants().forEach { node ->
            val field = node.config.getOrNull(SemanticsProperties.EditableText)
            if (field != null) {
                into += "[field ${node.config.getOrNull(SemanticsProperties.TestTag).orEmpty()}] $field"
            } else {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { text -> if (text.isNotBlank()) into += text.text }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

    /**
     * Types [text] into the shown compose field whose test tag is [tag].
     */
    fun typeIntoCompose(tag: String, text: String): Boolean {
        val node = tappable { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: return false
        // A field wrapped in a tagged widget: the first text field inside it.
        val field = node.withDescendants().firstOrNull { SemanticsActions.SetText in it.config } ?: return false
        val setText = field.config.getOrNull(SemanticsActions.SetText)?.action ?: return false
        recorder?.let { println(">>> types \"$text\" into $tag") }
        return setText(AnnotatedString(text))
    }

    private fun composeNodes(view: View): List<SemanticsNode> =
        composeRoots(view).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withDescendants() }

    private fun composeRoots(view: View): List<RootForTest> =
        listOfNotNull(view as? RootForTest) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    /**
     * The first node of the shown compose screens that [condition] takes, with the compose view that
     * holds it (to give it touches).
     */
    fun composeNode(condition: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode>? =
        roots().flatMap(::composeRoots).firstNotNullOfOrNull { root ->
            root.semanticsOwner.unmergedRootSemanticsNode.withDescendants().firstOrNull(condition)?.let { (root as View) to it }
        }

    /**
     * The first WebView in [view]'s tree (a browser screen's page).
     */
    fun webViewIn(view: View): android.webkit.WebView? = view as? android.webkit.WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    fun findView(idName: String): View? {
        val activity = resumed ?: return null
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return if (id == 0) null else roots().reversed().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
    }

    fun typeInto(idName: String, text: String): Boolean {
        val field = findView(idName)?.takeIf(::tappable) as? EditText ?: return false
        recorder?.let { println(">>> types \"$text\" into $idName") }
        field.setText(text)
        return true
    }

    fun click(idName: String): Boolean {
        val view = findView(idName)?.takeIf(::tappable) ?: return false
        recorder?.let { println(">>> taps $idName") }
        return view.performClick()
    }

    /**
     * Taps the navigation button (its back arrow or close icon) of the shown toolbar [idName]: a button with
     * no id or text, which the toolbar draws only once it has an icon.
     */
    fun clickNavigation(idName: String): Boolean {
        val toolbar = findView(idName) as? androidx.appcompat.widget.Toolbar ?: return false
        val button = (0 until toolbar.childCount).map(toolbar::getChildAt)
            .firstOrNull { it is android.widget.ImageButton && it.drawable != null && it.drawable === toolbar.navigationIcon }
            ?.takeIf(::tappable) ?: return false
        recorder?.let { println(">>> taps $idName's navigation button") }
        return button.performClick()
    }

    /**
     * Taps the shown view whose text is [text] (a key without an id, such as a keypad's digit).
     */
    fun clickText(text: String): Boolean {
        recorder?.let { println(">>> taps \"$text\"") }
        val roots = roots().reversed()
        roots.firstNotNullOfOrNull { findByText(it, text) }?.let { view ->
            if (!tappable(view)) return false
            return generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: false
        }
        val node = tappable { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: return false
        return nearestClick(node)?.action?.invoke() ?: false
    }

    /**
     * Taps the shown compose node whose test tag is [tag] (an icon without a text, such as a bell or a
     * toolbar's back arrow): the node or its nearest ancestor with a click action, else the first one inside it (a
     * select field tagged on its container).
     */
    fun clickTag(tag: String): Boolean {
        recorder?.let { println(">>> taps [$tag]") }
        val node = tappable { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: return false
        val click = nearestClick(node) ?: node.withDescendants().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
        return click?.action?.invoke() ?: false
    }

    /**
     * Taps the shown compose node whose content description holds [description] (an icon with neither a text nor a
     * tag): the node or its nearest ancestor with a click action.
     */
    fun clickDescription(description: String): Boolean {
        recorder?.let { println(">>> taps <$description>") }
        val node = tappable { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { description in it } } ?: return false
        return nearestClick(node)?.action?.invoke() ?: false
    }

    /** The click action of [node] or of its nearest ancestor that has one. */
    private fun nearestClick(node: SemanticsNode) =
        generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }

    /**
     * Flips the switch (a compose node with a toggleable state) inside the node tagged [tag], such as
     * a list row whose own tap does something else.
     */
    fun clickSwitch(tag: String): Boolean {
        recorder?.let { println(">>> flips [$tag]") }
        val switch = tappable { node ->
            node.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
                generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        } ?: return false
        return switch.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /**
     * The system back: the resumed activity's back dispatcher (an open bottom sheet or the navigation
     * stack pops).
     */
    fun pressBack() {
        recorder?.let { println(">>> presses back") }
        (resumed as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The user's answer to the system's permission prompts (such as the location that the home and
     * the Qazyna tab ask for): grants or denies what each asked; false when nothing was asked. A
     * prompt is the shadow's recorded request or, where the platform starts its permission activity
     * instead, that activity's start for a result.
     */
    fun answerPermission(granted: Boolean): Boolean {
        recorder?.let { println(">>> answers the permission prompt: $granted") }
        val activity = resumed ?: return false
        val shadow = shadowOf(activity)
        val prompts = listOfNotNull(shadow.lastRequestedPermission?.let { it.requestCode to it.requestedPermissions }) +
            generateSequence { shadow.nextStartedActivityForResult }
                .filter { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
                .map { it.requestCode to it.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty() }
        val result = if (granted) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        prompts.distinctBy { it.first }.forEach { (code, permissions) ->
            activity.onRequestPermissionsResult(code, permissions, IntArray(permissions.size) { result })
        }
        return prompts.isNotEmpty()
    }

    /**
     * Scrolls the shown vertical compose list (such as the home's blocks) down by [pixels]; false
     * when there is none.
     */
    fun scrollDown(pixels: Float = 1000f): Boolean {
        val node = roots().reversed().flatMap(::composeNodes).firstOrNull {
            it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollBy) != null
        } ?: return false
        return node.config[SemanticsActions.ScrollBy].action?.invoke(0f, pixels) ?: false
    }

    /**
     * A finger reaches [view] only where it shows with a size inside the window, once the display has
     * drawn it (a screen that has just come waits for its frame), and where no other view covers its
     * centre: a view in a scrolled list (a RecyclerView, a ScrollView) is first scrolled to, and a view
     * covered a while (by a snack bar's message) is waited for, as the user would.
     */
    private fun tappable(view: View): Boolean {
        frame()
        if (!view.isShown || view.width <= 0 || view.height <= 0) return false
        bringIntoView(view, android.graphics.Rect(0, 0, view.width, view.height))
        val shown = android.graphics.Rect()
        return view.getGlobalVisibleRect(shown) && shown.intersect(0, 0, view.rootView.width, view.rootView.height) &&
            (!covered(view) || settleUntil { view.isShown && !covered(view) })
    }

    /**
     * Another view takes the touch at [view]'s centre, as Android delivers it: the topmost view there that
     * would take it (the last window first, in each the reverse drawing order), one that is clickable or long
     * clickable (disabled too) or, enabled, has a touch listener. [view], its ancestors and its descendants
     * don't count; a text or image that takes no touch lets it through.
     */
    private fun covered(view: View): Boolean {
        val at = IntArray(2).also(view::getLocationOnScreen)
        for (root in roots().reversed()) {
            val origin = IntArray(2).also(root::getLocationOnScreen)
            val taker = touched(root, at[0] - origin[0] + view.width / 2f, at[1] - origin[1] + view.height / 2f, view)
                ?: if (root === view.rootView) return false else continue
            return generateSequence(view) { it.parent as? View }.none { it === taker }
        }
        return false
    }

    /** The view in [view] that takes a touch at ([x], [y]), [view]'s own coordinates, or [target] once the touch reaches it. */
    private fun touched(view: View, x: Float, y: Float, target: View): View? {
        if (view.visibility != View.VISIBLE || x < 0 || y < 0 || x >= view.width || y >= view.height) return null
        if (view === target) return view
        if (view is ViewGroup) (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed().forEach { child ->
            touched(child, x + view.scrollX - child.left - child.translationX, y + view.scrollY - child.top - child.translationY, target)?.let { return it }
        }
        val listener = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view)
            ?.let { info -> info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info) }
        return view.takeIf { it.isClickable || it.isLongClickable || it.isEnabled && listener != null }
    }

    /** Each scrolling parent of [view] scrolls [rect] (in the view's own coordinates) into its sight. */
    private fun bringIntoView(view: View, rect: android.graphics.Rect) {
        var child = view
        var parent = view.parent
        while (parent is ViewGroup) {
            parent.requestChildRectangleOnScreen(child, rect, true)
            rect.offset(child.left - child.scrollX, child.top - child.scrollY)
            child = parent
            parent = parent.parent
        }
    }

    /** The display's next frame, which lays out what has changed. */
    private fun frame() {
        roots().forEach(::layOutCompose)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FRAME_MILLIS))
    }

    /**
     * The first compose node of the shown windows (the last opened first) that [condition] takes and
     * a finger reaches: shown with a size inside its compose view's part of the window, once drawn,
     * after each scrolling list that holds it (a compose list, or a scrolled view around the compose
     * view) is scrolled to it, as the user would.
     */
    private fun tappable(condition: (SemanticsNode) -> Boolean): SemanticsNode? {
        frame()
        val found = roots().reversed().flatMap(::composeRoots).filter { (it as View).isShown }
            .flatMap { root -> root.semanticsOwner.unmergedRootSemanticsNode.withDescendants().filter(condition).map { root to it } }
        found.firstOrNull { (root, node) -> onScreen(root, node) }?.let { return it.second }
        for ((root, node) in found) {
            if (node.size.width <= 0 || node.size.height <= 0) continue
            scrollTo(root, node)
            layOut(root)
            val view = root as View
            val at = IntArray(2).also(view::getLocationInWindow)
            val (x, y) = node.positionInWindow
            val left = x.toInt() - at[0]
            val top = y.toInt() - at[1]
            bringIntoView(view, android.graphics.Rect(left, top, left + node.size.width, top + node.size.height))
            frame()
            root.semanticsOwner.unmergedRootSemanticsNode.withDescendants().firstOrNull { it.id == node.id && condition(it) }
                ?.takeIf { onScreen(root, it) }?.let { return it }
        }
        return null
    }

    /** Lays out a compose view that has scrolled: the display's next frame. */
    private fun layOut(root: RootForTest) {
        (root as View).requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FRAME_MILLIS))
    }

    private fun onScreen(root: RootForTest, node: SemanticsNode): Boolean {
        val bounds = node.boundsInWindow
        if (bounds.width <= 0f || bounds.height <= 0f) return false
        val shown = android.graphics.Rect()
        val view = root as View
        if (!view.getGlobalVisibleRect(shown)) return false
        val decor = IntArray(2).also(view.rootView::getLocationInWindow)
        shown.offset(decor[0], decor[1])
        return bounds.left < shown.right && bounds.right > shown.left && bounds.top < shown.bottom && bounds.bottom > shown.top
    }

    /**
     * Scrolls each scrolling compose node that holds [node], the nearest first, by what brings the
     * node inside it (its ScrollBy, as a finger's drag): true when one scrolled.
     */
    private fun scrollTo(root: RootForTest, node: SemanticsNode): Boolean {
        var scrolled = false
        generateSequence(node.parent) { it.parent }.forEach { list ->
            val scrollBy = list.config.getOrNull(SemanticsActions.ScrollBy)?.action ?: return@forEach
            layOut(root)
            val (left, top) = node.positionInWindow
            val right = left + node.size.width
            val bottom = top + node.size.height
            val port = list.boundsInWindow
            fun delta(start: Float, end: Float, portStart: Float, portEnd: Float) = when {
                start < portStart -> start - portStart
                end > portEnd -> minOf(end - portEnd, start - portStart)
                else -> 0f
            }
            val dx = if (list.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null) delta(left, right, port.left, port.right) else 0f
            val dy = if (list.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) delta(top, bottom, port.top, port.bottom) else 0f
            if ((dx != 0f || dy != 0f) && scrollBy(dx, dy)) {
                scrolled = true
                rest(root, node)
            }
        }
        return scrolled
    }

    /**
     * A compose list's ScrollBy moves it in an animation, as a finger's fling glides: the display's
     * frames until [node] stays in place, as the user waits for the list to stop.
     */
    private fun rest(root: RootForTest, node: SemanticsNode) {
        var last = node.positionInWindow
        var still = 0
        repeat(REST_FRAMES) {
            layOut(root)
            val now = node.positionInWindow
            still = if (now == last) still + 1 else 0
            last = now
            if (still >= 3) return
        }
    }

    private fun findByText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Signs in from the sign-in screen as a user does: the number, "enter by password", the password,
     * "log in".
     */
    fun signInByPassword(msisdn: String, password: String) {
        typeInto("phoneNumberEv", msisdn)
        settle()
        click("enterByPassword")
        settle()
        typeInto("passwordEv", password)
        settle()
        clickText("Sign in")
        settle()
    }

    /**
     * Types [pin] on the PIN keypad: the sign-in's keys, or the PIN screen's (whose digit lies beside
     * its key's click, under its tag).
     */
    fun enterPin(pin: String) {
        pin.forEach { digit -> clickText(digit.toString()) || clickTag("pinCodeScreenPinButton$digit") }
        settle()
    }

    /**
     * From the start to the signed-in home: the demo subscriber signs in with the password and
     * creates [pin] (typed twice).
     */
    fun signInToHome(pin: String = "1357"): ProgramDriver {
        launch()
        signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        enterPin(pin)
        enterPin(pin)
        return this
    }

    /**
     * Signs in to the home with a campaign of [state] for the demo subscriber whose popup's [button]
     * follows the deep [link], and taps the button once the popup shows.
     */
    fun followCampaignLink(state: BackendState, button: String, link: String): ProgramDriver {
        state.part("comms") { CommsEndpoints.CommsData() }.campaigns[BackendState.DEMO_MSISDN] =
            CommsEndpoints.Campaign("week", "This week", CAMPAIGN_TEXT, button to link, "Later", "deeplink")
        signInToHome()
        check(settleUntil { CAMPAIGN_TEXT in it.texts() }) { "no campaign popup: ${texts()}" }
        check(clickText(button)) { "no $button in ${texts()}" }
        return this
    }

    /**
     * Switches [feature] on in the app's toggle store, as the feature service would (the stand-in
     * serves no features), fresh for an hour.
     */
    fun switchOnFeature(feature: String) {
        GlobalContext.get().get<EncryptedSharedPreferences>().edit()
            .putString("FEATURE_TOGGLE", "{\"$feature\":true}")
            .putLong("FEATURE_TOGGLE_TTL_KEY", System.currentTimeMillis() + 3_600_000)
            .commit()
    }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    companion object {
        /** The activities that the programs have started, this test's and the last one's. */
        private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()
        const val LAUNCHER = "kz.evtedor.talrevia.ui.launcher.LauncherActivity"
        const val DEVICE_ID = "0123456789abcdef"
        private const val CAMPAIGN_TEXT = "Offers of the week"
        private const val SETTLE_ROUNDS = 40
        private const val STEP_MILLIS = 100L
        private const val IDLE_MILLIS = 10L
        private const val BUSY_ROUNDS = 5
        private const val GRACE_ROUNDS = 10
        private const val FRAME_MILLIS = 16L
        private const val REST_FRAMES = 60
    }
}
