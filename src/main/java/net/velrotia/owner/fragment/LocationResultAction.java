/*
 * Stores a loaded location on ShopsFragment and writes the address text. It then shows the child
 * fragment whether or not a location was found.
 */
package net.velrotia.owner.fragment;

import android.text.TextUtils;

import net.velrotia.map.LocationEntity;

import rx.functions.Action1;

class LocationResultAction  implements Action1 {

    final ShopsFragment shopsFragment;

    LocationResultAction(ShopsFragment shopsFragment1) {
        shopsFragment=shopsFragment1;
    }

    @Override
    public void call(Object value) {
        showLocation((LocationEntity)value);
    }

    public void showLocation(LocationEntity location) {
        shopsFragment.location = location;
        // The address is written only when a location exists and cityCode is set; otherwise the
        // fixed failure text is shown.
        if(shopsFragment.location != null && !TextUtils.isEmpty(shopsFragment.cityCode)) {
            StringBuilder addressText = new StringBuilder();
            // With a null city the text stays empty. The four parts are appended with no
            // separators, so the city, district, street and number run together.
            if(shopsFragment.location.city != null) {
                addressText
                        .append(shopsFragment.location.city)
                        .append(shopsFragment.location.district)
                        .append(shopsFragment.location.street)
                        .append(shopsFragment.location.streetNumber);
            }
            shopsFragment.addrTV.setText(addressText.toString());
        } else {
            shopsFragment.addrTV.setText("定位失败，点击重新定位");
        }
        shopsFragment.showChildFragment();

    }

}
