/*
 * Drives the news list and the news detail screen end to end against the backend that BackendRule
 * provides. The first test reaches the list through the info tab of MainActivity. It checks that
 * the list grows page by page when scrolled to the bottom, then opens one item and reads its
 * detail. The second test starts NewsDetailActivity directly with an id extra, as a push would,
 * and expects the backend's error text in a dialog.
 */
package ua.obbevik.view.main.profile.news.list

import android.content.Intent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ua.obbevik.AppTestRunner
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.awaitValue
import ua.obbevik.core.BaseFragment
import ua.obbevik.idleUntil
import ua.obbevik.startedActivity
import ua.obbevik.clickOn
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.profile.news.detail.NewsDetailActivity
import ua.obbevik.visibleTexts

@RunWith(AppTestRunner::class)
class NewsFragmentTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun newsComePageByPageAndAnItemOpensItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.info
        idleUntil { "Новини" in main.visibleTexts() }
        clickOn(main.window.decorView, "Новини")
        val list = awaitValue { main.findViewById<RecyclerView>(R.id.news_recycler) }
        // The first page is expected to hold exactly ten items before the test scrolls.
        idleUntil { list.adapter!!.itemCount == 10 }
        val scroll = main.findViewById<NestedScrollView>(R.id.scroll_view)
        // Scrolling the NestedScrollView by its only child's full height reaches the bottom of the
        // content. The test then expects one more item to arrive, bringing the adapter count from
        // ten to eleven.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        idleUntil { list.adapter!!.itemCount == 11 }

        clickOn(main.window.decorView, "Відкрили заклад у Львові")
        // The click on the item's title must have started NewsDetailActivity. Its title, body and
        // date are then awaited among the visible texts.
        val detail = startedActivity(main, NewsDetailActivity::class.java).get()
        idleUntil {
            detail.visibleTexts().containsAll(listOf("Відкрили заклад у Львові",
                "Чекаємо на вас на площі Ринок, 10 щодня з 10:00 до 22:00.", "01.03.2024"))
        }
    }

    @Test
    fun newsThatIsGoneIsReportedWithTheBackendsMessage() {
        // As a "news" push opens it: by id.
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java).putExtra("id", "99")
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        // The error is shown as a DialogFragment under BaseFragment.DIALOG_TAG, so the text is
        // searched in that dialog's own window and not in the activity's views.
        val dialog = awaitValue { detail.supportFragmentManager.findFragmentByTag(BaseFragment.DIALOG_TAG) as DialogFragment? }
        idleUntil { "Новину не знайдено" in visibleTexts(dialog.dialog!!.window!!.decorView) }
    }
}
