/*
 * Receives the get_thread reply that ThreadPageHandler forwards.
 */
package cytarex.com.autoclubsmlclub.api;

public interface ThreadCallback {
	
	public void onResult(Object result);

}
