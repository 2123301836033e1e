/*
 * Untyped result sink used by the fetch calls, such as fetchConfig and fetchLatestTopics.
 */
package cytarex.com.autoclubsmlclub.api;

public interface ResultCallback {
	
	public void onResult(Object result);

}
