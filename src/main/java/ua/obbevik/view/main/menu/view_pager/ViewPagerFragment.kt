/*
 * Shared pager setup for fragments: implementers supply the adapter factory and the state fields.
 * setupPager reads the page count and the start position from the bundle, installs the adapter and
 * opens the start page.
 */
package ua.obbevik.view.main.menu.view_pager

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import ua.obbevik.adapters.ScreenSlidePagerAdapter

interface ViewPagerFragment {
    var isLocked: Boolean
    var adapter: ScreenSlidePagerAdapter?
    var curPosition: Int
    fun getViewPagerAdapter(fm: FragmentManager?, bundle: Bundle?, countPages: Int): ScreenSlidePagerAdapter

    fun setupPager(childFragmentManager: FragmentManager, pager: ViewPager, bundle: Bundle?) {
        bundle?.let {
            // Nothing happens when the bundle is null; otherwise isLocked stays true until the
            // posted task clears it 300 ms later.
            isLocked = true
            val pageNumber = it.getInt("page_number", -1)
            curPosition = it.getInt("position", -1)
            adapter = getViewPagerAdapter(childFragmentManager, it, pageNumber)
            pager.adapter = adapter
            pager.currentItem = curPosition
            pager.offscreenPageLimit = 1
            pager.postDelayed({
                isLocked = false
            }, 300)
        }
    }
}
