/*
 * Wraps a result so it can be queued as a Runnable; running it passes data to callback.onSuccess.
 */
package net.velrotia.owner.data.http;

class SuccessTask implements Runnable{
	final RequestBuilder config;
	final HttpCallback callback;
	final Object data;
	SuccessTask(RequestBuilder config,HttpCallback callback,Object data){
		this.config = config;
		this.callback = callback;
		this.data = data;
	}
	
	@Override
	public void run() {
		callback.onSuccess(data);
	}
	
}
