/*
 * Ends a POST by passing the request's config data to the callback's onFinish.
 */
package net.velrotia.owner.data.http;

class PostFinishTask implements Runnable{
	final PostResponseCallback owner;
	PostFinishTask(PostResponseCallback owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
	   owner.owner.callback.onFinish(owner.owner.config.data);
	}
	
}
