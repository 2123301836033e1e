package cytarex.com.autoclubsmlclub.api;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;

/** The page arithmetic of get_topic / get_thread and the section names, as they arrive over XML-RPC. */
public class ForumApiTest extends ServerTest {
    private final String url = RuntimeEnvironment.getApplication().getString(R.string.xmlsite);

    private static List<Object> ids(Object answer, String list, String key) {
        List<Object> ids = new ArrayList<>();
        for (Object item : (Object[]) ((HashMap) answer).get(list)) {
            ids.add(((HashMap) item).get(key));
        }
        return ids;
    }

    @Test
    public void forumListThenSectionNamesAndTopicPagesOfThirty() {
        ForumApi api = new ForumApi();
        List<ArrayList> categories = new ArrayList<>();
        api.fetchForumList(url, categories::add);
        waitFor(() -> !categories.isEmpty());
        assertEquals(Arrays.asList("Автоклуб", "Техника"), categories.get(0));
        assertEquals(Arrays.asList("Ремонт и обслуживание", "Тюнинг"),
                api.extractForumNames((HashMap) api.cachedChildren[1]));

        // section 12 holds 45 topics: pages of 30 give 30 and 15 topics, in order
        List<Object> topics = new ArrayList<>();
        for (int page = 0; page < 2; page++) {
            List<Object> answer = new ArrayList<>();
            api.fetchTopicPage("12", page, answer::add);
            waitFor(() -> !answer.isEmpty());
            topics.addAll(ids(answer.get(0), "topics", "topic_id"));
            assertEquals(Math.min(30 * (page + 1), 45), topics.size());
        }
        assertEquals(ids(server.call(null, "get_topic", "12", 0, 44), "topics", "topic_id"), topics);
    }

    @Test
    public void threadPagesOfThirty() {
        // topic 2101 holds 65 posts: pages of 30 give 30, 30 and 5 posts, in order
        List<Object> posts = new ArrayList<>();
        for (int page = 0; page < 3; page++) {
            List<Object> answer = new ArrayList<>();
            new ForumApi().fetchThreadPage("2101", url, page, answer::add);
            waitFor(() -> !answer.isEmpty());
            posts.addAll(ids(answer.get(0), "posts", "post_id"));
            assertEquals(Math.min(30 * (page + 1), 65), posts.size());
        }
        assertEquals(ids(server.call(null, "get_thread", "2101", 0, 64), "posts", "post_id"), posts);
    }
}
