/*
 * Untyped result sink used by the message-sending calls, such as createMessage.
 */
package cytarex.com.autoclubsmlclub.api;

public interface SubmitCallback {
	
	public void onResult(Object result);
	
}
