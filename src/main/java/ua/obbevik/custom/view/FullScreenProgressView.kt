/*
 * Full-screen overlay that inflates its progress layout and fades in or out over 200 ms. It starts
 * hidden and transparent. turnOn makes it visible before raising alpha to 1. turnOff lowers alpha
 * to 0 and sets it GONE only when that fade ends, so callers can switch it on and off repeatedly
 * without waiting.
 */
package ua.obbevik.custom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import ua.obbevik.R
import ua.obbevik.extention.logUnlimited

class FullScreenProgressView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    /**
     * All three constructors route here, so every instance starts GONE at alpha 0 and the first
     * fade-in runs from fully transparent.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.full_screen_progres_view, this)
        visibility = GONE
        alpha = 0f
    }

    fun turnOn() {
        logUnlimited("===FullScreenProgressView->turnOn->")
        // A fade-out still running is cancelled first, so its listener hides the view now and not
        // after the view is shown again.
        animate().cancel()
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
    }

    fun turnOff() {
        logUnlimited("===FullScreenProgressView->turnOff->")
        animate()
            .alpha(0f)
            .setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = GONE
                }
            })
    }
}
