/*
 * Logs the logout outcome for the settings screen, writing a debug line for each emitted value and
 * an error line with the message on failure.
 */
package net.velrotia.owner;

class LogoutSubscriber extends rx.Subscriber<Boolean>{
    final SettingActivity activity;

    LogoutSubscriber(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        SettingActivity.LOG.error(e.getMessage());
    }

    @Override
    public void onNext(Boolean aBoolean) {
        SettingActivity.LOG.debug("退出成功");
    }
}
