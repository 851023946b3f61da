/*
 * Reports a POST whose status lies outside 200 to 299 to the callback, passing that HTTP code as
 * the error code.
 */
package net.velrotia.owner.data.http;

class PostStatusErrorTask implements Runnable{
	final PostResponseCallback outer;
	final int code;
	PostStatusErrorTask(PostResponseCallback outer,int code){
		this.outer = outer;
		this.code = code;
	}
	
	@Override
	public void run() {
	    outer.owner.callback.onFailure(code,new Exception("响应码不在200-300之间"));
	
	}
	
}
