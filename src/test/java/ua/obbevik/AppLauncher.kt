package ua.obbevik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import ua.obbevik.view.splash.SplashActivity
import java.io.File

/**
 * Starts the app as its host does: the launcher activity of the manifest, against the backend
 * stand-in, then the screen it routes to. What each screen shows is saved in target/launch (a PNG
 * and the visible texts). Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun launch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        save(splash)
        val next = awaitValue { org.robolectric.Shadows.shadowOf(splash).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val routed = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // The screen loads from the backend while the main looper runs.
        repeat(150) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        save(routed)
    }

    private fun save(activity: Activity) {
        val dir = File("target/launch").apply { mkdirs() }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val name = activity.javaClass.simpleName
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(activity.visibleTexts().joinToString("\n"))
        println("$name: ${activity.visibleTexts()}")
    }
}
