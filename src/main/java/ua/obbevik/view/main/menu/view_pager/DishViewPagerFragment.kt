/*
 * Shows a swipeable pager of dish detail screens, one page per dish passed in the arguments
 * bundle. setupLayout hands the child fragment manager, the pager and the arguments to setupPager,
 * which gets a DishPagerAdapter from getViewPagerAdapter. The adapter unwraps the dish list from
 * "dish_list" and picks a simple or a complex detail fragment for each dish. It also fills each
 * page's bundle with that dish and the favorite flag. When a detail page fires its callback, that
 * dish is removed, the page count shrinks and the pager rebuilds its pages under new item ids.
 */
package ua.obbevik.view.main.menu.view_pager

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.parceler.Parcels
import ua.obbevik.adapters.ScreenSlidePagerAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.databinding.ViewPagerFragmentBinding
import ua.obbevik.view.main.menu.dish_detail.ComplexDishDetailFragment
import ua.obbevik.view.main.menu.dish_detail.DishDetailFragment

class DishViewPagerFragment :
    BaseFragment<ViewPagerFragmentBinding>(), ViewPagerFragment {

    override var adapter: ScreenSlidePagerAdapter? = null
    override var curPosition: Int = 0
    override var isLocked: Boolean = false

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ViewPagerFragmentBinding.inflate(inflater)
    }

    override fun providePresenter() {
        // do nothing here;
    }

    override fun ViewPagerFragmentBinding.setupLayout() {
        setupPager(childFragmentManager, pager, arguments)
    }

    override fun unbindPresenter() {
        //do nothing
    }

    override fun getScreenTagForStatistic(): String {
        return ""
    }

    override fun getViewPagerAdapter(fm: FragmentManager?, bundle: Bundle?, countPages: Int)
            : ScreenSlidePagerAdapter =
        DishPagerAdapter(fm, bundle, countPages)

    inner class DishPagerAdapter(
        fm: FragmentManager?, bundle: Bundle?, countPages: Int
    ) : ScreenSlidePagerAdapter(fm, bundle, countPages) {

        private var dishEntities: MutableList<DishEntity>? = null
        private var isFavorite: Boolean = false
        private var baseId: Long = 0

        init {
            // The page count comes from the unwrapped list size, not from the countPages argument,
            // and is 0 when the list is absent.
            dishEntities = Parcels.unwrap(bundle?.getParcelable("dish_list"))
            setCountPages(dishEntities?.size ?: 0)
            // The favorite flag is read once here and then copied into every page bundle by
            // populateBundle.
            isFavorite = bundle!!.getBoolean(IS_FAVORITE, false)
        }

        // baseId offsets the ids so that pages rebuilt after a removal never reuse an earlier id:
        // with baseId 0, three pages get ids 0 to 2.
        override fun getItemId(position: Int): Long = baseId + position

        // Returning POSITION_NONE makes the pager drop and recreate every page on each refresh, so
        // pages after a removed dish show their new dish.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        fun notifyChangeInPosition(n: Int) {
            // For example, after a removal leaves count at 2, a call with n = 1 moves baseId from
            // 0 to 3, and the two pages get ids 3 and 4.
            baseId += (count + n)
        }

        override fun notifyDataSetChanged() {
            // The ids are shifted before the base refresh so that the pager already sees the new
            // ids when it rebuilds the pages.
            notifyChangeInPosition(1)
            super.notifyDataSetChanged()
        }

        override fun getFragment(position: Int): Fragment? {
            val list = dishEntities!!

            if (position < list.size) {
                // Dishes flagged as having no modifiers get DishDetailFragment and all others get
                // ComplexDishDetailFragment; both get the same removal callback for their
                // position.
                if (list[position].isFlagNoModifiers) {
                    val dishDetailFragment = DishDetailFragment()
                    dishDetailFragment.setCallBack {
                        proceedCallback(position)
                    }
                    return dishDetailFragment
                } else {
                    val complexFragment = ComplexDishDetailFragment()
                    complexFragment.setCallBack {
                        proceedCallback(position)
                    }
                    return complexFragment
                }
            } else {
                return null
            }
        }

        // Removes the dish if the position is still in range. It returns true without refreshing
        // when the list is now empty; otherwise it shrinks the page count, refreshes and returns
        // false.
        private fun proceedCallback(position: Int): Boolean {
            val list = dishEntities

            if (list != null) {
                if (list.size > position) list.removeAt(position)

                if (list.isEmpty()) return true

                setCountPages(list.size)
                notifyDataSetChanged()
            }
            return false
        }

        override fun getNewBundle(oldBundle: Bundle): Bundle {
            // The copy drops "page_number", the key that setupPager reads as the page count, so
            // page bundles do not carry it.
            val bundle = Bundle(oldBundle)
            bundle.remove("page_number")
            return bundle
        }

        override fun populateBundle(bundle: Bundle, position: Int) {
            val list = dishEntities!!
            // A position past the end of the list leaves the bundle unchanged.
            if (position < list.size) {
                bundle.putParcelable("dish_object", Parcels.wrap(list[position]))
                bundle.putBoolean(IS_FAVORITE, isFavorite)
            }
        }
    }

    companion object {
        /**
         * The same key is used for the incoming argument and for each page's bundle.
         */
        const val IS_FAVORITE = "is favorite"
    }

    fun interface Updateable {
        fun update(): Boolean
    }
}
