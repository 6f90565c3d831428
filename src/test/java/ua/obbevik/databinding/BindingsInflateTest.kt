/*
 * Finds every generated view binding class in ua.obbevik.databinding on the test class path. It
 * inflates each one under a FrameLayout belonging to a started TermsActivity and checks that the
 * root and every instance field are non-null. A failure is caught per class and kept as a line of
 * text. One assertion at the end then reports all broken layouts together, rather than stopping at
 * the first.
 */
package ua.obbevik.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ua.obbevik.AppTestRunner
import ua.obbevik.view.terms.TermsActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(AppTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        // A screen of the app as the host, since the app's fragments (the checkout graph's) expect one.
        val activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // This collects every directory of the package on the class path, lists each one's file
        // names and drops duplicates. It keeps only top-level *Binding.class files; a '$' marks
        // nested classes. File(it.toURI()) only works for directory URLs, not for jars.
        val classes = javaClass.classLoader!!.getResources("ua/obbevik/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.distinct()
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .map { Class.forName("ua.obbevik.databinding." + it.removeSuffix(".class")) }
        // Without this check, an empty class list would let the test pass without inflating
        // anything.
        assertTrue(classes.isNotEmpty())

        val failures = classes.mapNotNull { cls ->
            try {
                val binding = inflate(cls, inflater, FrameLayout(activity))
                assertNotNull(binding.root)
                // The binding's public non-static fields are its view references. A null one names
                // the class and field in the message.
                cls.fields.filter { !Modifier.isStatic(it.modifiers) }
                    .forEach { assertNotNull("${cls.simpleName}.${it.name}", it.get(binding)) }
                null
            } catch (e: Throwable) {
                // An exception thrown inside inflate arrives wrapped by reflection, so its target
                // is unwrapped to report the real cause.
                val cause = if (e is InvocationTargetException) e.targetException else e
                "${cls.simpleName}: $cause"
            }
        }
        // Comparing the joined failures against no text shows every failing binding in the
        // assertion message.
        assertEquals("", failures.joinToString("\n"))
    }

    /** inflate(inflater, parent, attach), or inflate(inflater, parent) for a merge root. */
    private fun inflate(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // A three-parameter inflate is called with attach false, so the parent only supplies
        // layout params. Bindings without one, such as merge roots, fall back to the two-parameter
        // form.
        val withAttach = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
        return if (withAttach != null) withAttach.invoke(null, inflater, parent, false) as ViewBinding
        else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, inflater, parent) as ViewBinding
    }
}
