/*
 * Marker renderer for a Google Maps cluster manager of shop items. Clusters of any size are drawn
 * in one color resource, and each single item's marker icon comes from a vector drawable picked by
 * its selected flag.
 */
package ua.obbevik.tools;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import ua.obbevik.R;

/**
 * This class controls the chosen color of the cluster.
 */
public class CustomClusterRenderer extends DefaultClusterRenderer<FaveShopBeanWithBoolean> {

  /**
   * Kept to resolve the color and drawable resources on each render call.
   */
  private Context context;

  public CustomClusterRenderer(Context context, GoogleMap map,
      ClusterManager<FaveShopBeanWithBoolean> clusterManager) {
    super(context, map, clusterManager);
    this.context = context;
  }

  @Override public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<FaveShopBeanWithBoolean> listener) {
    super.setOnClusterClickListener(listener);
  }

  @Override public int getColor(int clusterSize) {
    // clusterSize is ignored, so a cluster of 2 and a cluster of 200 get the same tomato color.
    return ContextCompat.getColor(context, R.color.tomato);
  }
  @Override
  protected void onBeforeClusterItemRendered(FaveShopBeanWithBoolean item, MarkerOptions markerOptions) {
    markerOptions.icon(CustomClusterRender.Companion.bitmapDescriptorFromVector(context, item.isSelected() ? R.drawable.ic_white_marker:R.drawable.ic_red_marker)) ;
  }
}
