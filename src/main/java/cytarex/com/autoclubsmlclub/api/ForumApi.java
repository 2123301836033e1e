/*
 * Runs the forum's XML-RPC calls. Most methods build an aXMLRPC client for a server URL, start one
 * asynchronous call, and pair a listener with an android Handler, so the reply reaches the
 * caller's callback on the calling thread. Calls that need an account first read the username and
 * password saved for a user key in the userdata preferences. They then run login with a step
 * object, which issues the real request once login answers. fetchForumList stores baseUrl and
 * fetchTopicPage reads it, so the forum list must be requested first. Static helpers decode server
 * byte strings and read the result and result_text fields of replies.
 */
package cytarex.com.autoclubsmlclub.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCClient;

// The *WithCredentials methods log in with the credentials stored for the given user,
// then the passed step runs its request on the logged-in client.
public class ForumApi {
	public Object[] cachedChildren;
	/**
	 * Server URL stored by fetchForumList and read by fetchTopicPage; null until fetchForumList
	 * runs.
	 */
	String baseUrl;

	/**
	 * Returns one decoded name per element of the child array, in the same order, so entry i of
	 * the list matches getChildArray(result)[i].
	 */
	public ArrayList extractForumNames(HashMap result) {

		Object[] childArray = (Object[]) result.get("child");

		ArrayList forumNames = new ArrayList();

		for (int i = 0; i < childArray.length; i++) {

			HashMap childInfo = (HashMap) childArray[i];
			// Each name is converted the same way as decodeText: Base64 first, then
			// aXMLRPC's Base64.decodeAsString.
			forumNames.add(de.timroes.base64.Base64.decodeAsString(Base64.encodeToString(
					(byte[]) childInfo.get("forum_name"), Base64.DEFAULT)));
		}

		return forumNames;
	}

	public void fetchConversationsWithCredentials(Activity activity, String user, String serverUrl,
			String pass, ResultCallback callback) {

		// Keys are a fixed prefix plus the user key: for user "1" they are "username1" and
		// "password1". A missing key yields an empty string, which login still sends.
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);

		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");
		// The request object is the LoginCallback run once login answers; its handler carries that
		// request's reply to callback on this thread.
		login(serverUrl, username, password, new ConversationsRequest(this, new ConversationsResultHandler(this, callback), activity));
	}

    public void fetchBoxWithCredentials(Activity activity, String user, String serverUrl,
                                               String boxId, ResultCallback callback) {

        SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        final String password = settings.getString("password" + user, "");
        final String username = settings.getString("username" + user, "");

        // boxId is passed on to BoxRequest, which runs after login; the reply reaches callback
        // through BoxResultHandler.
        login(serverUrl, username, password, new BoxRequest(this, new BoxResultHandler(this, callback), activity, boxId));
    }

	public void fetchUserInfo(Activity activity, String user, String serverUrl,
                              byte[] userName, String userId, ResultCallback callback) {

		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		// UserInfoStep calls get_user_info with userName and userId once login succeeds.
		login(serverUrl, username, password, new UserInfoStep(this, new UserInfoHandler(this, callback), userName, userId));
	}

	public void replyConversationWithCredentials(Activity activity, String user, String serverUrl,
                                    final String conversationId, final String text,
                                    SubmitCallback callback) {
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		login(serverUrl, username, password, new ConversationReplyRequest(this, new ConversationReplyHandler(this, callback), conversationId, text));
	}

	public void createMessage(Activity activity, String user, String serverUrl,
                              byte[] replySubject, byte[] userName, String replyContent, SubmitCallback callback) {
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		// Argument order flips here: CreateMessageStep takes the recipient name before the
		// subject, the reverse of this method's parameters.
		login(serverUrl, username, password, new CreateMessageStep(this, new CreateMessageHandler(this, callback), userName, replySubject, replyContent));
	}

	public void createMessageWithAttachment(Activity activity, String user,
                                            String serverUrl, String messageId, byte[] replySubject, byte[] userName, String replyContent,
                                            SubmitCallback callback) {
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		// Same flip of name and subject as createMessage, with messageId passed last.
		login(serverUrl, username, password, new AttachmentMessageStep(this, new AttachmentMessageHandler(this, callback), userName, replySubject, replyContent, messageId));
	}

	public void newTopicWithCredentials(Activity activity, String user, String serverUrl,
                                           String text, final String forumId,
                                           final String subject, ResultCallback callback) {
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		// NewTopicRequest takes forumId, subject and text in that order, while this method takes
		// text first.
		login(serverUrl, username, password, new NewTopicRequest(this, new NewTopicHandler(this, callback), forumId, subject, text));
	}

    public void fetchParticipatedWithCredentials(Activity activity, String user,
                                                 String serverUrl, byte[] userName, String userId, ResultCallback callback) {

        SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        final String password = settings.getString("password" + user, "");
        final String username = settings.getString("username" + user, "");

        // ParticipatedStep asks get_participated_topic for entries 0 to 10 of userName.
        login(serverUrl, username, password, new ParticipatedStep(this, new ParticipatedHandler(this, callback), userName, userId));
    }

	/**
	 * Sends a new conversation request with the given text after login. The reply reaches callback
	 * through NewConversationHandler.
	 */
	public void newConversationWithCredentials(final Activity activity, String user,
                                      byte[] userName, String serverUrl, String subject, String text,
                                      SubmitCallback callback) {

		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		login(serverUrl, username, password, new NewConversationRequest(this, new NewConversationHandler(this, callback), userName, subject, text));
	}

	/**
	 * The page argument is not passed on. The fetch is chosen only by messageId and boxId.
	 */
	public void fetchMessageWithCredentials(Activity activity, String user,
                                         String serverUrl, String boxId, final int page,
                                         String messageId, ResultCallback callback) {
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		// The step takes messageId before boxId, the reverse of this method's parameter order.
		login(serverUrl, username, password, new MessageFetchStep(this, new MessageResultHandler(this, callback), messageId, boxId));
	}

	public void fetchMessagesWithCredentials(Activity activity, String user,
                                             String serverUrl, String base64Id, final int page,
                                             String conversationId, ResultCallback callback) {
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

        // ConversationRequest receives only conversationId.
        login(serverUrl, username, password, new ConversationRequest(this, new ConversationResultHandler(this, callback), conversationId));
	}

	/**
	 * No login here: a client without cookies calls get_latest_topic, and LatestTopicsListener
	 * forwards the reply, or failure() on error, to callback.
	 */
	public void fetchLatestTopics(String serverUrl, ResultCallback callback) {

		LatestTopicsHandler handler = new LatestTopicsHandler(this, callback);

		// A malformed serverUrl is caught and dropped, so no call is made and callback never
		// fires.
		try {
			URL url = new URL(serverUrl);
			XMLRPCClient client = new XMLRPCClient(url);
			XMLRPCCallback listener = new LatestTopicsListener(this, handler);
			Object[] params = new Object[2];
			params[0] = 0; // start
			params[1] = 50; // end

			client.callAsync(listener, "get_latest_topic", params);
		} catch (MalformedURLException e) {

		}

	}

	/**
	 * get_config needs no login and takes no parameters. ConfigListener does nothing in its error
	 * callbacks, so a failed call never reaches callback.
	 */
	public void fetchConfig(String serverUrl, ResultCallback callback) {

		ConfigHandler handler = new ConfigHandler(this, callback);

		try {
			URL url = new URL(serverUrl);
			XMLRPCClient client = new XMLRPCClient(url);
			XMLRPCCallback listener = new ConfigListener(this, handler);
			client.callAsync(listener, "get_config");
		} catch (MalformedURLException e) {

		}

	}

	/**
	 * Uses baseUrl stored by fetchForumList, so that call must come first. Pages hold 30 entries, as the
	 * topic lists count them: page 2 asks for 60 to 89.
	 */
	public void fetchTopicPage(final String id, final int page,
			TopicCallback callback) {

		TopicPageHandler handler = new TopicPageHandler(this, callback);

		try {
			// this.baseUrl is whatever the last fetchForumList stored; calling this first leaves
			// it null.
			URL url = new URL(this.baseUrl);
			XMLRPCClient client = new XMLRPCClient(url);
			XMLRPCCallback listener = new TopicPageListener(this, handler);
			Object[] params = new Object[3];

			params[0] = id; // id
			// Page 0 asks for 0 to 29 and page 1 for 30 to 59.
			params[1] = Integer.valueOf(page * 30); // start
			params[2] = Integer.valueOf(page * 30 + 29); // end

			client.callAsync(listener, "get_topic", params);

		} catch (MalformedURLException e) {

		}

	}

	public void fetchForumList(String url, ForumCallback callback) {

		// Stored before the URL is parsed, so even a malformed URL replaces the previous baseUrl.
		this.baseUrl = url;

		ForumListHandler handler = new ForumListHandler(this, callback);

		try {
			URL url2 = new URL(baseUrl);
			XMLRPCClient client = new XMLRPCClient(url2);
			XMLRPCCallback listener = new ForumNamesCallback(this, handler);
			// ForumListHandler casts what reaches it to an ArrayList, so ForumNamesCallback must
			// post a list.
			client.callAsync(listener, "get_forum");
		} catch (MalformedURLException e) {

		}
	}

	/**
	 * Starts the two-stage flow behind the credential-based methods. PostCallback receives the
	 * login reply together with this client, and LoginHandler hands the result to the step on the
	 * calling thread.
	 */
	public void login(String serverUrl, String username, String password,
			LoginCallback callback) {

			try {
				LoginHandler handler = new LoginHandler(this, callback);
				URL url = new URL(serverUrl);
				// Cookies are enabled so this client keeps the session cookies the login reply
				// sets; the same client is handed to PostCallback.
				XMLRPCClient client = new XMLRPCClient(url, XMLRPCClient.FLAGS_ENABLE_COOKIES);
				XMLRPCCallback listener = new PostCallback(this, client, handler);
				// Username and password are sent as default-charset bytes, not as strings.
				client.callAsync(listener, "login", username.getBytes(),
						password.getBytes());
			} catch (MalformedURLException e) {

			}
	}

	/**
	 * Unlike fetchTopicPage, takes the URL as an argument and neither reads nor sets baseUrl.
	 */
	public void fetchThreadPage(String id, String url, final int page,
                                ThreadCallback callback) {
			ThreadPageHandler handler = new ThreadPageHandler(this,
                    callback);

			try {
				URL url2 = new URL(url);
				XMLRPCClient client = new XMLRPCClient(url2);
				XMLRPCCallback listener = new ThreadPageListener(this, handler);
				Object[] params = new Object[3];

				params[0] = id; // id
				// Page 3 gives start 90 and end 119.
				params[1] = Integer.valueOf(page * 30); // start
				params[2] = Integer.valueOf(page * 30 + 29); // end
				client.callAsync(listener, "get_thread", params);
			} catch (MalformedURLException e) {

			}
	}

	public void replyWithCredentials(Activity activity, String user,
                                     String forumId, String topicId, String serverUrl, String text,
                                     ReplyCallback callback) {
		SharedPreferences settings = activity.getSharedPreferences("userdata", Context.MODE_PRIVATE);
		final String password = settings.getString("password" + user, "");
		final String username = settings.getString("username" + user, "");

		// PostReplyRequest receives forumId, topicId and text and runs its call once login
		// answers.
		login(serverUrl, username, password, new PostReplyRequest(this, new ReplyHandler(this, callback), forumId, topicId, text));
	}

	/**
	 * A call that failed (no answer, or a fault), worded as the server words a refusal: result
	 * false with result_text, so the callbacks take their failure path.
	 */
	static HashMap failure() {
		HashMap reply = new HashMap();
		reply.put("result", false);
		// Stored as UTF-8 bytes, the same type a server's result_text has, so refusalText decodes
		// it through decodeText like a real refusal.
		reply.put("result_text", "Ошибка сервера".getBytes(StandardCharsets.UTF_8));
		return reply;
	}

	/**
	 * Whether the reply is a refusal: result false, as the server words it and failure() too.
	 */
	public static boolean refused(Object reply) {
		// Boolean.FALSE.equals makes a missing or non-Boolean result count as not refused. A reply
		// that is not a HashMap throws ClassCastException.
		return Boolean.FALSE.equals(((HashMap) reply).get("result"));
	}

	/**
	 * The text of a refusal, its result_text, as the callbacks show it.
	 */
	public static String refusalText(Object reply) {
		// Throws ClassCastException when result_text holds anything other than a byte array.
		return decodeText((byte[]) ((HashMap) reply).get("result_text"));
	}

	/**
	 * The text the server's bytes hold: Base64-encodes the bytes with default flags, then passes
	 * the text through aXMLRPC's Base64.decodeAsString.
	 */
	public static String decodeText(byte[] asBytes) {
		String base64 = Base64.encodeToString(asBytes, Base64.DEFAULT);
		return de.timroes.base64.Base64.decodeAsString(base64);
	}

	/**
	 * The text of the bytes, as decodeText gives it.
	 */
	public static String formatForDisplay(byte[] asBytes) {
		return decodeText(asBytes);
	}

	/**
	 * Returns the "child" array itself, unchanged. Throws if "child" is not an Object[]. Its caller
	 * first has extractForumNames read the same array, which throws if it is missing or holds a
	 * non-map.
	 */
	public Object[] getChildArray(HashMap result) {
		return (Object[]) result.get("child");
	}
}
