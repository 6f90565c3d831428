/*
 * Checks that unbinding a presenter's view drops that view, marks the presenter unbound and
 * disposes every subscription it registered while bound.
 */
package ua.obbevik.core

import io.reactivex.Observable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PresenterTest {

    @Test
    fun unbindingTheViewDropsItAndDisposesItsSubscriptions() {
        // The anonymous subclass exposes view() and isUnbinded() to the test. It also registers a
        // subscription to an Observable that never ends, so only unbinding can make it disposed.
        val presenter = object : Presenter<String>() {
            fun start() = Observable.never<Int>().subscribe().also { subscriptionsToUnbind.add(it) }
            fun boundView() = view()
            fun unbound() = isUnbinded()
        }
        presenter.bindView("screen")
        val running = presenter.start()
        assertFalse(presenter.unbound())

        presenter.unbindView("screen")

        assertTrue(running.isDisposed)
        assertTrue(presenter.unbound())
        assertNull(presenter.boundView())
    }
}
