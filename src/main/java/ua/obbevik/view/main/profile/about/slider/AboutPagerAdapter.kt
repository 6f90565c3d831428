/*
 * Supplies the slider's three pages, each a new AboutItemFragment carrying one drawable id from
 * images.
 */
package ua.obbevik.view.main.profile.about.slider

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ua.obbevik.R

class AboutPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var images: IntArray = intArrayOf(
        R.drawable.about_7_1,
        R.drawable.about_7_2,
        R.drawable.about_7_3)

    override fun getItem(position: Int): Fragment {
        val fragment = AboutItemFragment()
        val args = Bundle()
        args.putInt("slider position", images[position])
        fragment.arguments = args
        return fragment
    }

    override fun getCount(): Int {
        // This fixed count must not exceed the size of images, because getItem indexes images
        // directly by position.
        return 3
    }

}
