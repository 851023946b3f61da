/*
 * Receives a Boolean stream tied to the application and ignores every signal, because completion,
 * errors and values all have empty handlers.
 */
package net.velrotia.owner;

class AppInitSubscriber extends rx.Subscriber<Boolean> {

    final AndroidApplication application;

    AppInitSubscriber(AndroidApplication application) {
        this.application = application;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean o) {
    }
}
