/*
 * Shows a text message in a top sheet and hides it again three seconds after it last became
 * visible. Setup is posted to the view: it starts the sheet hidden and registers a callback that
 * restarts the close timer on every non-hidden state. viewOpen sets the text and expands the
 * sheet. restartHandler clears pending work on the main-thread Handler and posts a new close, and
 * closeTopSheet cancels that work before hiding the sheet.
 */
package ua.obbevik.custom.view

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.isVisible

import com.github.techisfun.android.topsheet.TopSheetBehavior

import ua.obbevik.databinding.ToolsSheetHeaderBinding

class ToolsSheetsHeader(private val binding: ToolsSheetHeaderBinding) {

    private val SNACK_BAR_DURATION_MILLS = 3_000L

    private val view = binding.sheets

    private var handler = Handler(Looper.getMainLooper())

    private val topSheetBehavior = TopSheetBehavior.from(view)


    init {
        view.post {
            view.isVisible = true
            view.setOnClickListener { closeTopSheet() }
            topSheetBehavior.isHideable = true
            closeTopSheet()
            topSheetBehavior.setTopSheetCallback(object : TopSheetBehavior.TopSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != TopSheetBehavior.STATE_HIDDEN)
                        restartHandler() // любое видимое состояние перезапускает таймер автозакрытия
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }


    private fun stopHandler() {
        // Passing null removes every pending callback and message on this Handler, so at most one
        // scheduled close exists at a time.
        handler.removeCallbacksAndMessages(null)
    }

    fun viewOpen(text: String) {
        binding.blockInfoText.text = text
        openTopSheet()
    }

    fun restartHandler() {
        stopHandler()

        handler.postDelayed(
            { closeTopSheet() },
            SNACK_BAR_DURATION_MILLS
        )
    }


    private fun closeTopSheet() {
        view.post {
            stopHandler()
            topSheetBehavior.state = TopSheetBehavior.STATE_HIDDEN
        }
    }


    private fun openTopSheet() {
        // запуск таймера автозакрытия
        restartHandler()
        topSheetBehavior.state = TopSheetBehavior.STATE_EXPANDED
    }

}
