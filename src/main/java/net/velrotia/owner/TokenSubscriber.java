/*
 * Consumes a token request for the start screen without using the token. Completion is ignored,
 * and errors only print their stack trace.
 */
package net.velrotia.owner;

import net.velrotia.owner.domain.TokenEntity;

class TokenSubscriber extends rx.Subscriber<TokenEntity>{

    final StartActivity activity;

    TokenSubscriber(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(TokenEntity tokenEntity) {
    }
}
