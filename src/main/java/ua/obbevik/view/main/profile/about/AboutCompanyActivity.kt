/*
 * Shows an about screen with a tappable five-step image-and-hint carousel, plus social buttons
 * that open pages in a browser. images and hints are parallel arrays read with the one index
 * image9index. onCreate shows entry 0, and each tap on tv9Click shows the entry at the index and
 * then advances it, wrapping after the last. The screen view is also recorded through
 * StatisticsTool.
 */
package ua.obbevik.view.main.profile.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import ua.obbevik.R
import ua.obbevik.databinding.AboutCompanyBinding
import ua.obbevik.tools.StatisticsTool

class AboutCompanyActivity : AppCompatActivity() {

    /**
     * These are paired by position with hints, so both arrays must keep the same length.
     */
    private val images = arrayOf(
        R.drawable.about_9_slider1,
        R.drawable.about_9_slider2,
        R.drawable.about_9_slider3,
        R.drawable.about_9_slider4,
        R.drawable.about_9_slider5)

    private val hints = arrayOf(
        R.string.about_9_hint_1,
        R.string.about_9_hint_2,
        R.string.about_9_hint_3,
        R.string.about_9_hint_4,
        R.string.about_9_hint_5)

    /**
     * Holds the entry the next tap will show, not the one on screen.
     */
    private var image9index: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AboutCompanyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.backArrow.setOnClickListener { onBackPressed() }

        binding.img9.setImageResource(images[image9index])
        binding.tv9Hint.setText(hints[image9index])
        // Entry 0 is already showing, so the first tap shows 1; taps then show 2, 3 and 4, and the
        // fifth tap shows 0 again.
        image9index = 1
        binding.tv9Click.setOnClickListener {
            binding.img9.setImageResource(images[image9index])
            binding.tv9Hint.setText(hints[image9index])
            if (image9index == images.size-1) {
                image9index = 0
            } else {
                image9index++
            }
        }

        binding.fbBtn.setOnClickListener { openBrowser("https://www.facebook.com/example.page/") }
        binding.googleBtn.setOnClickListener { openBrowser("https://plus.google.com/") }
        binding.twitterBtn.setOnClickListener { openBrowser("https://twitter.com/") }
        binding.instaBtn.setOnClickListener { openBrowser("https://www.instagram.com/example.page/") }

        StatisticsTool(this).onScreenWatching("О компании")
    }

    /**
     * This uses an implicit ACTION_VIEW intent, and startActivity throws ActivityNotFoundException
     * if no installed app can handle it.
     */
    private fun openBrowser(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

}
