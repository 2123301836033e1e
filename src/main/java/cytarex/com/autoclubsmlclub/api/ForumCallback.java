/*
 * Receives the list that ForumListHandler unpacks from its message.
 */
package cytarex.com.autoclubsmlclub.api;

import java.util.ArrayList;

public interface ForumCallback {
	
	public void onResult(ArrayList result);

}
