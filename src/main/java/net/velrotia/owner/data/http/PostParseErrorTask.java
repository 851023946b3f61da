/*
 * Reports that handleResponse threw on a POST body, as code -1 with the request URL in the
 * message.
 */
package net.velrotia.owner.data.http;

class PostParseErrorTask implements Runnable{
    final PostResponseCallback owner;
    PostParseErrorTask(PostResponseCallback owner){
        this.owner =owner;
    }
	@Override
	public void run() {
	    owner.owner.callback.onFailure(-1,new IllegalArgumentException("json转对象时发生异常" + owner.owner.config.url));
	}
	
}
