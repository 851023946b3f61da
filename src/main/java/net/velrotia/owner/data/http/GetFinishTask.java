/*
 * Ends a GET by passing the request's config data to the callback's onFinish.
 */
package net.velrotia.owner.data.http;

class GetFinishTask implements Runnable {
    final GetResponseCallback owner;

    GetFinishTask(GetResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.callback.onFinish(owner.owner.config.data);
    }

}
