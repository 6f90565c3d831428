/*
 * Declares the two address-selection roles. The presenter turns a FetchPlaceResponse into an
 * address using a Geocoder. The view receives either one found Address or a list of AddressEntity
 * items.
 */
package ua.obbevik.view.main.cart.checkout.address_selection;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import java.util.List;

import ua.obbevik.core.IBaseView;
import ua.obbevik.domain.beans.AddressEntity;

public interface AddressSelectionContract {

    interface AddressSelectionView extends IBaseView {
        void onAddressFound(Address address);

        void passAdressesToView(List<AddressEntity> addresses);
    }

    interface AddressSelectionPresenter {
        void getAddressFromLocation(FetchPlaceResponse latLng, Geocoder geocoder);
    }

}
