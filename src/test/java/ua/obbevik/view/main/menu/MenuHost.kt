package ua.obbevik.view.main.menu

import android.app.Activity
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obbevik.BackendRule
import ua.obbevik.R
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.idleUntil
import ua.obbevik.runIntentService
import ua.obbevik.tap
import ua.obbevik.view.main.MainActivity
import ua.obbevik.visibleTexts
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** MainActivity on its menu tab after the catalogue came in, for a signed-in client unless [signedIn] is false. */
fun openMenu(backendRule: BackendRule, signedIn: Boolean = true): MainActivity {
    if (signedIn) backendRule.signIn(ObbevikPreferences(RuntimeEnvironment.getApplication()))
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    runIntentService(shadowOf(main).nextStartedService)
    main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.menu
    idleUntil { "Роли" in main.visibleTexts() }
    return main
}

/** Taps the item at [position] of the list. */
fun tapItem(list: RecyclerView, position: Int, viewId: Int = 0) {
    idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    val item = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (viewId == 0) item else item.findViewById<View>(viewId)).tap()
}

/** Opens the menu category at [position]; gives the dish list of the page the user sees. */
fun openCategory(main: Activity, position: Int): RecyclerView {
    tapItem(main.findViewById(R.id.category_rv), position)
    idleUntil { main.findViewById<ViewPager>(R.id.pager) != null }
    return shownPage(main.findViewById(R.id.pager)).findViewById(R.id.dish_rv)
}

/** The page of [pager] on screen. */
fun shownPage(pager: ViewPager): View {
    idleUntil { pager.children.any { it.left == pager.scrollX } }
    return pager.children.first { it.left == pager.scrollX }
}

/** The dishes a list shows, by title. */
fun titles(list: RecyclerView): List<String> = visibleTexts(list).filter { it[0].isUpperCase() }

/** Runs [block] with the device's clock showing [hour] o'clock local time. */
fun atLocalHour(hour: Int, block: () -> Unit) {
    val zone = TimeZone.getDefault()
    val offset = (hour - ZonedDateTime.now(ZoneOffset.UTC).hour + 36) % 24 - 12
    TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    try {
        block()
    } finally {
        TimeZone.setDefault(zone)
    }
}
