/*
 * Reports a 2xx POST response with an empty body to the callback as a failure carrying the status
 * code.
 */
package net.velrotia.owner.data.http;

class PostEmptyTask implements Runnable{
	final PostResponseCallback outer;
	final int code;
	PostEmptyTask(PostResponseCallback outer,int code){
		this.outer = outer;
		this.code = code;
	}
	
	@Override
	public void run() {
	    outer.owner.callback.onFailure(code,new NullPointerException("服务器返回数据为空"));
	}
	
}
