package net.velrotia.map;

import rx.Subscriber;

class LocationOnSubscribe implements rx.Observable.OnSubscribe {

    final LocationService service;

    LocationOnSubscribe(LocationService service) {
        this.service = service;
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber<? super LocationEntity>) subscriber);
    }

    public void subscribe(Subscriber<? super LocationEntity> subscriber) {
        // While the client is already started, a new subscriber is ignored and never receives a
        // location or an error.
        if (!service.locationClient.isStarted()) {
            service.subscriber = subscriber;
            service.locationClient.requestLocation();
            service.locationClient.start();
        }
    }
}
