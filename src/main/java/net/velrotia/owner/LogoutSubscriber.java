package net.velrotia.owner;

class LogoutSubscriber extends rx.bj<Boolean>{
    final SettingActivity activity;

    LogoutSubscriber(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k_() {

    }

    @Override
    public void a(Throwable e) {
        // A failed logout is only logged. The user sees no message.
        SettingActivity.LOG.error(e.getMessage());
    }

    @Override
    public void a(Boolean aBoolean) {
        // The result is only logged, and it is logged the same way for true and false.
        SettingActivity.LOG.debug("退出成功");
    }
}
