/*
 * Animation that moves a ProgressBar's progress linearly between from and to; with from 20, to 80
 * and interpolated time 0.5 it sets 50, dropping any fraction.
 */
package ua.obbevik.custom.view

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(private val progressBar: ProgressBar, val from: Float, val to: Float) :
    Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        val value = from + (to - from) * interpolatedTime
        progressBar.progress = value.toInt()
    }
}
