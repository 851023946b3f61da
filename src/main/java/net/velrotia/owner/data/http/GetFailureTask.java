/*
 * Delivers a failed GET as error code -1, then calls onFinish itself, since no finish task is
 * posted on the failure path.
 */
package net.velrotia.owner.data.http;

import java.io.IOException;

class GetFailureTask implements Runnable {
    final GetResponseCallback outer;
    final IOException exception;

    GetFailureTask(GetResponseCallback outer, IOException exception) {
        this.outer = outer;
        this.exception = exception;
    }


    @Override
    public void run() {
        outer.owner.callback.onFailure(-1, exception);
        outer.owner.callback.onFinish(outer.owner.config.data);
    }

}
