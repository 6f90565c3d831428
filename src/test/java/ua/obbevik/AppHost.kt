package ua.obbevik

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.ObbevikBackend
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.service.DownloadDataService
import ua.obbevik.view.main.menu.view_pager.CategoryViewPagerFragment
import java.util.concurrent.FutureTask

/** The backend stand-in for one test, with the setting that points the app at it. */
class BackendRule : ExternalResource() {
    lateinit var backend: ObbevikBackend

    override fun before() {
        backend = ObbevikBackend.start(0)
        System.setProperty("obbevik.api.url", backend.url())
    }

    /** The stand-in's answer to [path] for a client with [token]: a GET, or [json] sent by [method]. */
    fun request(path: String, json: String? = null, token: String = "", method: String = "POST"): String =
        call(path, json, token, method).use { it.body!!.string() }

    /** The HTTP status of the stand-in's answer to that same request. */
    fun status(path: String, json: String? = null, token: String = "", method: String = "POST"): Int =
        call(path, json, token, method).use { it.code }

    private fun call(path: String, json: String?, token: String, method: String) = OkHttpClient().newCall(
        Request.Builder().url(backend.url() + path).header("X-Auth-Token", token)
            .apply { if (json != null) method(method, json.toRequestBody("application/json".toMediaType())) }.build()
    ).execute()

    /** A client who signed in with the code sent to [phone] and finished registering, kept as the OTP screen keeps it. */
    fun signIn(preferences: ObbevikPreferences, phone: String = "+380501234567", referralCode: String = "") {
        request("api/v1/code/create", """{"phoneNumber":"$phone"}""")
        val user = JsonParser.parseString(request("api/v1/login",
            """{"phoneNumber":"$phone","code":"${backend.lastCode(phone)}","referralCode":"$referralCode"}""")
        ).asJsonObject
        preferences.sessionData = user["accessToken"].asString
        preferences.currentUserId = user["client"].asJsonObject["userId"].asString
        preferences.lastPhone = phone
        preferences.myRefCode = user["client"].asJsonObject["refCode"].asString
        preferences.isRegistrationFinished = true
        preferences.firstLogin = false
    }

    override fun after() {
        backend.stop()
        System.clearProperty("obbevik.api.url")
    }
}

/** Runs the main looper, while the app's background work goes on, until [condition] holds. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** Runs the main looper, as [idleUntil] does, until [get] has a value, and gives it. */
fun <T> awaitValue(timeoutMs: Long = 10_000, get: () -> T?): T {
    var value: T? = null
    idleUntil(timeoutMs) { get()?.also { value = it } != null }
    return value!!
}

/** The texts shown on screen under [view]. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.visibleTexts(): List<String> = visibleTexts(window.decorView)

/** Runs the IntentService that [intent] starts, on a worker thread as Android does. */
fun runIntentService(intent: Intent) {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out android.app.IntentService>
    val service = Robolectric.buildIntentService(type, intent).create().get()
    val onHandleIntent = android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
    onHandleIntent.isAccessible = true
    offMainThread { onHandleIntent.invoke(service, intent) }
}

/**
 * Runs the started service that [intent] names as Android does (Robolectric only records the start):
 * creates it, hands it the start, and lets bindService reach this running instance.
 */
fun <T : android.app.Service> runService(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    val service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        Intent().setComponent(intent.component), intent.component, service.onBind(intent)
    )
    return service
}

/** Hands the result that [started] finished with to [caller], which started it for a result, as Android does. */
fun returnResult(started: Activity, caller: Activity) =
    shadowOf(caller).receiveResult(started.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)

/** Waits for [from] to start an activity and starts it, as Android would. */
fun <T : Activity> startedActivity(from: Activity, type: Class<T>): ActivityController<T> {
    val intent = awaitValue { shadowOf(from).nextStartedActivity }
    if (intent.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
    return Robolectric.buildActivity(type, intent).setup()
}

/** Makes the device's geocoder, as the LocationTool of [screen] holds it, know [place] for whatever point the screen looks up. */
fun geocoderFinds(screen: Activity, place: Address) = shadowOf(
    ReflectionHelpers.getField<Geocoder>(ReflectionHelpers.getField<Any>(screen, "locationTool"), "geocoder")
).setFromLocation(listOf(place))

/** Taps the view under [root] that shows [text] (or its nearest clickable parent). */
fun clickOn(root: View, text: String) {
    var view: View = viewWithText(root, text)
    while (!view.isClickable && !view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("\"$text\" is not clickable")
    view.tap()
}

fun Activity.clickOn(text: String) = clickOn(window.decorView, text)

/** Taps this view a moment after the last tap (the app drops taps within 500 ms of another). */
fun View.tap() {
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    performClick()
}

/** The texts of the dialog shown last, while it shows. */
fun dialogTexts(): List<String> =
    org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { visibleTexts(it.window!!.decorView) }
        ?: emptyList()

/** Picks [text] in the drop-down list (a popup menu's) shown last, as a user taps it. */
fun pickFromPopup(text: String) {
    ShadowLooper.idleMainLooper()
    val global = Class.forName("android.view.WindowManagerGlobal")
    @Suppress("UNCHECKED_CAST")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    fun list(v: View): android.widget.ListView? =
        v as? android.widget.ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
    val list = roots.reversed().firstNotNullOf { list(it) }
    val item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in visibleTexts(it) }
        ?: throw AssertionError("no \"$text\" in the list: ${visibleTexts(list)}")
    val position = list.getPositionForView(item)
    list.performItemClick(item, position, list.adapter.getItemId(position))
}

/** The shown TextView under [view] whose text is [text]. */
fun viewWithText(view: View, text: String): TextView =
    findViewWithText(view, text) ?: throw AssertionError("no \"$text\" on screen: ${visibleTexts(view)}")

private fun findViewWithText(view: View, text: String): TextView? = when {
    !view.isShown -> null
    view is TextView && view.text?.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findViewWithText(view.getChildAt(it), text) }
    else -> null
}

/** The row of a list (the child of its RecyclerView) that shows [text]. */
fun rowWithText(view: View, text: String): View {
    var row: View = viewWithText(view, text)
    while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
    return row
}

/** The repositories the app keeps its data in: its own, as its Dagger graph injects them into the menu's pages and the data service. */
class AppRepositories {
    private val menu = CategoryViewPagerFragment().also { Injector.getApplicationComponent().inject(it) }
    val cartRepository: CartRepository get() = menu.cartRepository
    val productRepository: ProductRepository get() = menu.productRepository
    /** The data service's (no class that the graph injects directly shows it; the service's field is package-private). */
    val userRepository: UserRepository
        get() = DownloadDataService::class.java.getDeclaredField("userRepository").apply { isAccessible = true }.get(DownloadDataService()) as UserRepository
}

/** Reads or writes what the app stores, through its own repositories, off the main thread as Room wants. */
fun <T> stored(block: (AppRepositories) -> T): T = offMainThread { block(AppRepositories()) }

/** The cart as the app stored it: dish id, count and modifier of each row. */
fun cartRows(): List<Triple<Int, Int, Int>> = stored { it.cartRepository.allDishesFromCard.map { row -> Triple(row.dishId, row.count, row.idModifier) } }

/** Runs [work] on a thread of its own, which ends with it, and gives its result. */
private fun <T> offMainThread(work: () -> T): T = FutureTask<T> { work() }.also { Thread(it).start() }.get()
