/*
 * Checks that order history pages as the list scrolls. `OrderSteps` places eleven orders and opens
 * the history tab, with the Ukrainian locale set for the class. Orders are counted as adapter
 * items with the same view type as the first item, so rows of other kinds are not counted.
 */
package ua.obbevik.view.main.profile.history

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.idleUntil
import ua.obbevik.view.main.cart.checkout.additional_info.payment.OrderSteps
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
@Config(qualifiers = "uk")
class HistoryFragmentTest {

    @get:Rule
    val backendRule = BackendRule()
    private val steps = OrderSteps(backendRule)

    @Test
    fun ordersComePageByPageAsTheListIsScrolled() {
        backendRule.signIn(steps.preferences)
        // Order n has count n, so the last order placed, the newest, has count 11.
        for (count in 1..11) steps.orderedElsewhere(count = count)
        val main = steps.openHistory()
        // The list is looked up afresh each time, because after going back from details a new view
        // may hold it.
        val list = { main.findViewById<RecyclerView>(R.id.history_recycler) }
        val orders = { list().adapter!!.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == a.getItemViewType(0) } } }
        // The first page holds ten orders; the eleventh arrives only with the next page.
        idleUntil { orders() == 10 }
        // The newest order comes first: eleven Philadelphias.
        assertEquals("3179 грн", main.visibleTexts().first { it.endsWith(" грн") })
        // Back from an order's details, the list goes on paging.
        val first = list()
        first.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The old list leaves the window once the details replace it.
        idleUntil { !first.isAttachedToWindow }
        main.onBackPressed()
        idleUntil { list()?.findViewHolderForAdapterPosition(0) != null }

        list().scrollBy(0, 10_000)
        // Scrolling 10 000 px reaches the end of the ten rows and must bring in the eleventh
        // order.
        idleUntil { orders() == 11 }
    }
}
