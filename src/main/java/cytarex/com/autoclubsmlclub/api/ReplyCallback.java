/*
 * Receives the outcome of replyWithCredentials as an untyped object.
 */
package cytarex.com.autoclubsmlclub.api;

public interface ReplyCallback {
	
	public void onResult(Object result);

}
