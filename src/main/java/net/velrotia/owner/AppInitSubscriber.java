package net.velrotia.owner;

/**
 * Every callback is empty, so the init result and any init error are both discarded.
 */
class AppInitSubscriber extends rx.bj<Boolean> {

    final AndroidApplication application;

    AppInitSubscriber(AndroidApplication application) {
        this.application = application;
    }

    @Override
    public void k_() {
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(Boolean o) {
    }
}
