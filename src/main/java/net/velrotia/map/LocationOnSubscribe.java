package net.velrotia.map;

import rx.bj;

class LocationOnSubscribe implements rx.b_2.f {

    final LocationService service;

    LocationOnSubscribe(LocationService service) {
        this.service = service;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((bj<? super LocationEntity>) subscriber);
    }

    public void subscribe(bj<? super LocationEntity> subscriber) {
        // While the client is already started, a new subscriber is ignored and never receives a
        // location or an error.
        if (!service.locationClient.isStarted()) {
            service.subscriber = subscriber;
            service.locationClient.requestLocation();
            service.locationClient.start();
        }
    }
}
