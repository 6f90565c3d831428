/*
 * Displays one page of the about slider, a single image whose drawable resource id arrives in the
 * fragment arguments under "slider position", set by AboutPagerAdapter. The binding is inflated in
 * onCreateView and filled in onViewCreated.
 */
package ua.obbevik.view.main.profile.about.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.obbevik.databinding.AboutSliderItemBinding

class AboutItemFragment : Fragment() {

    private lateinit var binding: AboutSliderItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = AboutSliderItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The value is a drawable id, not an index; without arguments no image is set.
            val sliderPosition: Int = it.getInt("slider position")
            binding.imgSliderItem.setImageResource(sliderPosition)
        }
    }

}
