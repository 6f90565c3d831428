package ua.obbevik

import androidx.test.platform.app.InstrumentationRegistry
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, set up as the device the app runs on here:
 * - the content providers of the manifest (Facebook's, Firebase's and androidx.startup's
 *   initializers) are installed before Application.onCreate, as Android does and Robolectric
 *   leaves off unless its test environment is told to;
 * - the device has no Google Play services, so binding to their advertising-id service fails,
 *   instead of never connecting (the Facebook SDK would wait for it forever). The application is
 *   created lazily (robolectric.properties), so this holds from its first line;
 * - the app runs in its default process, named after its package as Android names it (Robolectric
 *   leaves the name out, and WorkManager then runs no work in this process).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = HostLifecycle::class.java

    class HostLifecycle : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            val instrumentation = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
            ShadowInstrumentation::class.java.getDeclaredMethod("declareActionUnbindable", String::class.java)
                .apply { isAccessible = true }
                .invoke(instrumentation, "com.google.android.gms.ads.identifier.service.START")
            RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
            super.beforeTest(method)
        }
    }
}
