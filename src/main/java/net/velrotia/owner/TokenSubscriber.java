package net.velrotia.owner;

import net.velrotia.owner.domain.TokenEntity;

class TokenSubscriber extends rx.bj<TokenEntity>{

    final StartActivity activity;

    TokenSubscriber(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k_() {

    }

    @Override
    public void a(Throwable e) {
        // Errors are only printed.
        e.printStackTrace();
    }

    /**
     * The token arrives here but is neither stored nor acted on.
     */
    @Override
    public void a(TokenEntity tokenEntity) {
    }
}
