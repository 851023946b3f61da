/*
 * Main-thread step that stores a formatted distance on its shop, so later binds skip computing it
 * again, and shows the text in the row.
 */
package net.velrotia.owner.adapter;

class DistanceTextUpdater implements Runnable {

    final ServiceShopAdapter.DistanceLoader loader;
    final String distance;

    DistanceTextUpdater(ServiceShopAdapter.DistanceLoader distanceLoader, String distanceStr) {
        loader = distanceLoader;
        distance=distanceStr;
    }

    @Override
    public void run() {
        loader.shop.setDistanceStr(distance);
        loader.distanceText.setText(distance);
    }
}
