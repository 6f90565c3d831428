/*
 * Renders a clustered map of FaveShopBeanWithBoolean items. Every cluster bubble gets the single
 * colour passed in, and each single item marker gets one of two vector icons depending on its
 * isSelected flag. Both icons are rasterized once at construction and reused for every marker
 * rather than rebuilt per render. Camera-idle events reach the supplied callback only after this
 * object is registered as the map's camera-idle listener.
 */
package ua.obbevik.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import ua.obbevik.R

class CustomClusterRender(
    context: Context,
    googleMap:  GoogleMap,
    clusterManager: ClusterManager<FaveShopBeanWithBoolean>,
    val color: Int,
    private val onCameraIdleCallback: () -> Unit
) : DefaultClusterRenderer<FaveShopBeanWithBoolean>(context, googleMap, clusterManager),
    GoogleMap.OnCameraIdleListener {

  companion object {
    fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor {
      val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!
      // A drawable paints only inside its bounds, so without setting them to the intrinsic size
      // nothing would land on the same-sized bitmap. ARGB_8888 keeps the icon's transparent
      // background.
      vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
      val bitmap = Bitmap.createBitmap(
          vectorDrawable.intrinsicWidth,
          vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
      )
      val canvas = Canvas(bitmap)
      vectorDrawable.draw(canvas)
      return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
  }

  private val selectedBitmap = bitmapDescriptorFromVector(context, R.drawable.ic_red_marker)
  private val unselectedBitmap = bitmapDescriptorFromVector(context, R.drawable.ic_yellow_marker)

  override fun getColor(clusterSize: Int): Int {
    return color
  }

  override fun onBeforeClusterItemRendered(item: FaveShopBeanWithBoolean, markerOptions: MarkerOptions) {
    super.onBeforeClusterItemRendered(item, markerOptions)
    val bitmap = if (item.isSelected) selectedBitmap else unselectedBitmap
    markerOptions.icon(bitmap)
  }

  override fun onCameraIdle() {
    onCameraIdleCallback()
  }
}
