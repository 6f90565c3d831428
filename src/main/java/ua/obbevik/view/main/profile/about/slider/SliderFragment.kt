/*
 * Hosts a three-page ViewPager of about images with three dot indicators that both select and
 * display the page. Tapping a dot sets the pager's current item. The page change listener then
 * repaints all three dots, so only the selected one uses indicator_on. The pager gets
 * childFragmentManager, so its page fragments are nested inside this fragment.
 */
package ua.obbevik.view.main.profile.about.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ua.obbevik.R
import ua.obbevik.databinding.AboutSliderBinding

class SliderFragment : Fragment() {

    private lateinit var binding: AboutSliderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = AboutSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With childFragmentManager, the page fragments are managed under this fragment rather
        // than the activity.
        binding.pager.adapter = AboutPagerAdapter(childFragmentManager)

        // Dot positions 0 to 2 must stay within the adapter's page count.
        binding.dot1.setOnClickListener { binding.pager.currentItem = 0 }
        binding.dot2.setOnClickListener { binding.pager.currentItem = 1 }
        binding.dot3.setOnClickListener { binding.pager.currentItem = 2 }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The scroll callbacks are left empty because only the selected page drives the
            // indicators.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            // The dots are repainted only here, so until a page change happens, their look comes
            // from the layout. A position outside 0 to 2 matches no branch and leaves the dots
            // unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.dot1.setImageResource(R.drawable.indicator_on)
                        binding.dot2.setImageResource(R.drawable.indicator_off)
                        binding.dot3.setImageResource(R.drawable.indicator_off)
                    }
                    1 -> {
                        binding.dot1.setImageResource(R.drawable.indicator_off)
                        binding.dot2.setImageResource(R.drawable.indicator_on)
                        binding.dot3.setImageResource(R.drawable.indicator_off)
                    }
                    2 -> {
                        binding.dot1.setImageResource(R.drawable.indicator_off)
                        binding.dot2.setImageResource(R.drawable.indicator_off)
                        binding.dot3.setImageResource(R.drawable.indicator_on)
                    }
                }
            }
        })
    }

}
