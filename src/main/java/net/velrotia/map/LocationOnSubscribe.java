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
        // Each subscriber replaces the one held; while the client is started it receives the
        // pending result.
        service.subscriber = subscriber;
        if (!service.locationClient.isStarted()) {
            service.waitingForFix = true;
            service.locationClient.requestLocation();
            service.locationClient.start();
        }
    }
}
