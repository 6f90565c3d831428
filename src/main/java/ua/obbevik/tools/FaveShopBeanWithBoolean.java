/*
 * Shop bean adapted for map clustering: its position comes from the inherited coordinates, its
 * title and snippet are empty, and two flags mark selection and pickup.
 */
package ua.obbevik.tools;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import ua.obbevik.domain.beans.FaveShopBean;

public class FaveShopBeanWithBoolean extends FaveShopBean implements ClusterItem {

  private boolean isSelected;
  private boolean isPickup;

  @Override
  public LatLng getPosition() {
    // A new LatLng is built on every call from the current latitude and longitude.
    return new LatLng(getLatitude(), getLongitude());
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public String getSnippet() {
    return "";
  }


  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public boolean isPickup() {
    return isPickup;
  }

  public void setPickup(boolean pickup) {
    isPickup = pickup;
  }
}
