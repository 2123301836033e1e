/*
 * Receives the get_topic reply that TopicPageHandler forwards.
 */
package cytarex.com.autoclubsmlclub.api;

public interface TopicCallback {

	public void onResult(Object result);
	
}
