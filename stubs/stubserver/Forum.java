// Part of the stand-in for the forum's XML-RPC server: the forum's state and its methods.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The forum behind the stand-in XML-RPC endpoint (see StubServer): users, the forum tree, topics
 * and posts, conversations and inbox messages, loaded from seed.json. Each XML-RPC method answers
 * from this state and its arguments; the write methods change it.
 */
class Forum {
    static class User { String id, name, password, email, type, avatar; double lat, lng; }
    static class Node { String id, name, parentId; List<Node> child = new ArrayList<>(); }
    static class Post { String id, userId, text; long time; }
    static class Topic { String id, forumId, title; List<Post> posts = new ArrayList<>(); }
    static class Conversation {
        String id, title;
        List<String> users = new ArrayList<>();
        List<Post> messages = new ArrayList<>();
    }
    static class Pm { String id, fromId, toId, subject, text; long time; }

    /** An XML-RPC fault: the method does not exist. */
    static class Fault extends RuntimeException {
        final int code;
        Fault(int code, String message) { super(message); this.code = code; }
    }

    static final List<String> NEEDS_USER = Arrays.asList("get_participated_topic", "get_user_info",
            "new_topic", "reply_post", "get_conversations", "get_conversation", "reply_conversation",
            "new_conversation", "get_box", "get_message", "create_message");

    // What the engine setting answers to the private-message calls of the other engine.
    static final String NO_CONVERSATIONS = "Беседы на этом форуме отключены, пишите личные сообщения";
    static final String NO_INBOX = "Личные сообщения на этом форуме заменены беседами";

    final List<User> users = new ArrayList<>();
    final List<Node> categories = new ArrayList<>();
    final Map<String, Node> forums = new LinkedHashMap<>();
    final List<Topic> topics = new ArrayList<>();
    final List<Conversation> conversations = new ArrayList<>();
    final List<Pm> inbox = new ArrayList<>();
    final JSONObject sources;
    long nextId;

    Forum(JSONObject seed) throws JSONException {
        JSONArray a = seed.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            User u = new User();
            u.id = o.getString("id");
            u.name = o.getString("name");
            u.password = o.getString("password");
            u.email = o.getString("email");
            u.type = o.getString("user_type");
            u.avatar = o.getString("avatar");
            u.lat = o.getDouble("lat");
            u.lng = o.getDouble("long");
            users.add(u);
        }
        a = seed.getJSONArray("forums");
        for (int i = 0; i < a.length(); i++) {
            categories.add(node(a.getJSONObject(i), "-1"));
        }
        a = seed.getJSONArray("topics");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Topic t = new Topic();
            t.id = o.getString("id");
            t.forumId = o.getString("forum");
            t.title = o.getString("title");
            posts(o.getJSONArray("posts"), t.posts);
            topics.add(t);
        }
        a = seed.getJSONArray("conversations");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Conversation c = new Conversation();
            c.id = o.getString("id");
            c.title = o.getString("title");
            for (int j = 0; j < o.getJSONArray("users").length(); j++) {
                c.users.add(o.getJSONArray("users").getString(j));
            }
            posts(o.getJSONArray("messages"), c.messages);
            conversations.add(c);
        }
        a = seed.getJSONArray("inbox");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Pm m = new Pm();
            m.id = o.getString("id");
            m.fromId = o.getString("from");
            m.toId = o.getString("to");
            m.time = o.getLong("time");
            m.subject = o.getString("subject");
            m.text = o.getString("text");
            inbox.add(m);
            nextId = Math.max(nextId, Long.parseLong(m.id));
        }
        sources = seed.getJSONObject("sources");
        for (Topic t : topics) nextId = Math.max(nextId, Long.parseLong(t.id));
        for (Conversation c : conversations) nextId = Math.max(nextId, Long.parseLong(c.id));
        nextId++;
    }

    private Node node(JSONObject o, String parentId) throws JSONException {
        Node n = new Node();
        n.id = o.getString("id");
        n.name = o.getString("name");
        n.parentId = parentId;
        forums.put(n.id, n);
        JSONArray child = o.optJSONArray("child");
        for (int i = 0; child != null && i < child.length(); i++) {
            n.child.add(node(child.getJSONObject(i), n.id));
        }
        return n;
    }

    private void posts(JSONArray a, List<Post> into) throws JSONException {
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Post p = new Post();
            p.id = o.getString("id");
            p.userId = o.getString("user");
            p.time = o.getLong("time");
            p.text = o.getString("text");
            into.add(p);
            nextId = Math.max(nextId, Long.parseLong(p.id));
        }
    }

    /** Runs one XML-RPC method for the session's user (null when nobody logged in). */
    Object call(String method, Object[] p, User me, String version) {
        if (NEEDS_USER.contains(method) && me == null) return fail("Войдите на форум");
        boolean vb = "vb40".equals(version);
        switch (method) {
            case "login": {
                User u = userByName(text(p, 0));
                if (u == null || !u.password.equals(text(p, 1))) {
                    return fail("Неверное имя пользователя или пароль");
                }
                return userInfo(u);
            }
            case "get_config":
                return map("version", version, "is_open", true);
            case "get_forum":
                return forumNodes(categories);
            case "get_topic": {
                List<Topic> list = newestFirst(t -> t.forumId.equals(text(p, 0)));
                return map("result", true, "forum_id", text(p, 0), "total_topic_num", list.size(),
                        "topics", range(list, num(p, 1, 0), num(p, 2, 19)).stream().map(this::topicMap).toArray());
            }
            case "get_thread": {
                Topic t = topic(text(p, 0));
                if (t == null) return fail("Тема не найдена");
                return map("result", true, "topic_id", t.id, "forum_id", t.forumId, "topic_title", bytes(t.title),
                        "total_post_num", t.posts.size(),
                        "posts", range(t.posts, num(p, 1, 0), num(p, 2, 29)).stream().map(x -> postMap(t, x)).toArray());
            }
            case "get_latest_topic": {
                List<Topic> list = newestFirst(t -> true);
                return map("result", true, "total_topic_num", list.size(),
                        "topics", range(list, num(p, 0, 0), num(p, 1, 19)).stream().map(this::latestMap).toArray());
            }
            case "get_participated_topic": {
                User u = text(p, 3).isEmpty() ? userByName(text(p, 0)) : user(text(p, 3));
                if (u == null) return fail("Пользователь не найден");
                List<Topic> list = newestFirst(t -> t.posts.stream().anyMatch(x -> x.userId.equals(u.id)));
                return map("result", true, "total_topic_num", list.size(),
                        "topics", range(list, num(p, 1, 0), num(p, 2, 19)).stream().map(this::topicMap).toArray());
            }
            case "get_user_info": {
                User u = text(p, 1).isEmpty() ? userByName(text(p, 0)) : user(text(p, 1));
                if (u == null) return fail("Пользователь не найден");
                return userInfo(u);
            }
            case "new_topic": {
                Node f = forums.get(text(p, 0));
                if (f == null) return fail("Раздел не найден");
                if (text(p, 1).trim().isEmpty()) return fail("Введите заголовок темы");
                if (text(p, 2).trim().isEmpty()) return fail("Введите текст сообщения");
                Topic t = new Topic();
                t.id = newId();
                t.forumId = f.id;
                t.title = text(p, 1);
                t.posts.add(newPost(me, text(p, 2)));
                topics.add(t);
                return map("result", true, "forum_id", f.id, "topic_id", t.id);
            }
            case "reply_post": {
                Topic t = topic(text(p, 1));
                if (t == null) return fail("Тема не найдена");
                if (text(p, 3).trim().isEmpty()) return fail("Введите текст сообщения");
                Post x = newPost(me, text(p, 3));
                t.posts.add(x);
                return map("result", true, "post_id", x.id);
            }
            case "get_conversations": {
                if (vb) return fail(NO_CONVERSATIONS);
                List<Conversation> list = new ArrayList<>();
                for (Conversation c : conversations) if (c.users.contains(me.id)) list.add(c);
                list.sort(Comparator.comparing((Conversation c) -> last(c.messages)).reversed());
                return map("result", true, "conversation_count", list.size(),
                        "list", range(list, num(p, 0, 0), num(p, 1, 19)).stream().map(c -> conversationMap(c, me)).toArray());
            }
            case "get_conversation": {
                if (vb) return fail(NO_CONVERSATIONS);
                Conversation c = conversation(text(p, 0), me);
                if (c == null) return fail("Беседа не найдена");
                return map("result", true, "conv_id", c.id, "conv_title", bytes(c.title), "total_message_num", c.messages.size(),
                        "list", range(c.messages, num(p, 1, 0), num(p, 2, 19)).stream().map(this::messageMap).toArray());
            }
            case "reply_conversation": {
                if (vb) return fail(NO_CONVERSATIONS);
                Conversation c = conversation(text(p, 0), me);
                if (c == null) return fail("Беседа не найдена");
                if (text(p, 1).trim().isEmpty()) return fail("Введите текст сообщения");
                Post x = newPost(me, text(p, 1));
                c.messages.add(x);
                return map("result", true, "msg_id", x.id);
            }
            case "new_conversation": {
                if (vb) return fail(NO_CONVERSATIONS);
                User to = userByName(text(p, 0));
                if (to == null) return fail("Пользователь " + text(p, 0) + " не найден");
                if (text(p, 2).trim().isEmpty()) return fail("Введите текст сообщения");
                Conversation c = new Conversation();
                c.id = newId();
                c.title = text(p, 1).trim().isEmpty() ? "Без темы" : text(p, 1);
                c.users.add(me.id);
                c.users.add(to.id);
                c.messages.add(newPost(me, text(p, 2)));
                conversations.add(c);
                return map("result", true, "conv_id", c.id);
            }
            case "get_box": {
                if (!vb) return fail(NO_INBOX);
                if (!"0".equals(text(p, 0))) return fail("Папка не найдена");
                List<Pm> list = new ArrayList<>();
                for (Pm m : inbox) if (m.toId.equals(me.id)) list.add(m);
                list.sort(Comparator.comparing((Pm m) -> m.time).thenComparing(m -> Long.parseLong(m.id)).reversed());
                return map("result", true, "total_message_count", list.size(),
                        "list", range(list, num(p, 1, 0), num(p, 2, 19)).stream().map(m -> pmMap(m, false)).toArray());
            }
            case "get_message": {
                if (!vb) return fail(NO_INBOX);
                for (Pm m : inbox) {
                    if (m.id.equals(text(p, 0)) && (m.toId.equals(me.id) || m.fromId.equals(me.id))) {
                        return pmMap(m, true);
                    }
                }
                return fail("Сообщение не найдено");
            }
            case "create_message": {
                if (!vb) return fail(NO_INBOX);
                User to = userByName(text(p, 0));
                if (to == null) return fail("Пользователь " + text(p, 0) + " не найден");
                if (text(p, 2).trim().isEmpty()) return fail("Введите текст сообщения");
                Pm m = new Pm();
                m.id = newId();
                m.fromId = me.id;
                m.toId = to.id;
                m.time = now();
                m.subject = text(p, 1).trim().isEmpty() ? "Без темы" : text(p, 1);
                m.text = text(p, 2);
                inbox.add(m);
                return map("result", true, "msg_id", m.id);
            }
            default:
                throw new Fault(-32601, "Unknown method: " + method);
        }
    }

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByName(String name) {
        for (User u : users) if (u.name.equalsIgnoreCase(name.trim())) return u;
        return null;
    }

    private Topic topic(String id) {
        for (Topic t : topics) if (t.id.equals(id)) return t;
        return null;
    }

    private Conversation conversation(String id, User me) {
        for (Conversation c : conversations) if (c.id.equals(id) && c.users.contains(me.id)) return c;
        return null;
    }

    /** Topics that pass the filter, the one with the latest post first. */
    private List<Topic> newestFirst(java.util.function.Predicate<Topic> filter) {
        List<Topic> list = new ArrayList<>();
        for (Topic t : topics) if (filter.test(t)) list.add(t);
        list.sort(Comparator.comparing((Topic t) -> last(t.posts)).reversed());
        return list;
    }

    /** Sort key of a post list: time of its last post, ties broken by the later id. */
    private static String last(List<Post> posts) {
        Post x = posts.get(posts.size() - 1);
        return String.format("%012d%012d", x.time, Long.parseLong(x.id));
    }

    /** The inclusive range [start..end] of the list, cut to what exists. */
    private static <T> List<T> range(List<T> all, int start, int end) {
        int from = Math.max(0, start);
        int to = Math.min(all.size(), end + 1);
        return from < to ? all.subList(from, to) : new ArrayList<>();
    }

    private Post newPost(User me, String text) {
        Post x = new Post();
        x.id = newId();
        x.userId = me.id;
        x.time = now();
        x.text = text;
        return x;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    // Not System.currentTimeMillis(): Robolectric swaps that for its paused clock in this code.
    private static long now() {
        return Instant.now().getEpochSecond();
    }

    private int postCount(User u) {
        int n = 0;
        for (Topic t : topics) for (Post x : t.posts) if (x.userId.equals(u.id)) n++;
        return n;
    }

    private Object[] forumNodes(List<Node> nodes) {
        Object[] out = new Object[nodes.size()];
        for (int i = 0; i < out.length; i++) {
            Node n = nodes.get(i);
            Map<String, Object> m = map("forum_id", n.id, "forum_name", bytes(n.name), "parent_id", n.parentId);
            if (!n.child.isEmpty()) m.put("child", forumNodes(n.child));
            out[i] = m;
        }
        return out;
    }

    private Map<String, Object> userInfo(User u) {
        return map("result", true, "user_id", u.id, "username", bytes(u.name), "user_type", bytes(u.type),
                "email", bytes(u.email), "icon_url", u.avatar, "post_count", postCount(u));
    }

    private Map<String, Object> topicMap(Topic t) {
        Post last = t.posts.get(t.posts.size() - 1);
        return map("forum_id", t.forumId, "topic_id", t.id, "topic_title", bytes(t.title),
                "topic_author_name", bytes(user(t.posts.get(0).userId).name), "reply_number", t.posts.size() - 1,
                "timestamp", String.valueOf(last.time), "total_post_num", t.posts.size());
    }

    private Map<String, Object> latestMap(Topic t) {
        Map<String, Object> m = topicMap(t);
        m.put("forum_name", bytes(forums.get(t.forumId).name));
        return m;
    }

    private Map<String, Object> postMap(Topic t, Post x) {
        User u = user(x.userId);
        return map("post_id", x.id, "topic_id", t.id, "forum_id", t.forumId, "post_author_name", bytes(u.name),
                "post_author_id", u.id, "post_content", bytes(x.text), "timestamp", String.valueOf(x.time), "icon_url", u.avatar);
    }

    private Map<String, Object> conversationMap(Conversation c, User me) {
        Map<String, Object> others = new LinkedHashMap<>();
        for (String id : c.users) {
            if (!id.equals(me.id)) others.put(id, map("username", bytes(user(id).name), "icon_url", user(id).avatar));
        }
        return map("conv_id", c.id, "conv_title", bytes(c.title),
                "timestamp", String.valueOf(c.messages.get(c.messages.size() - 1).time), "participants", others);
    }

    private Map<String, Object> messageMap(Post x) {
        User u = user(x.userId);
        return map("msg_id", x.id, "post_author_name", bytes(u.name), "post_author_id", u.id,
                "post_content", bytes(x.text), "timestamp", String.valueOf(x.time), "icon_url", u.avatar);
    }

    private Map<String, Object> pmMap(Pm m, boolean whole) {
        User from = user(m.fromId);
        Map<String, Object> r = map("msg_id", m.id, "msg_from", bytes(from.name), "msg_from_id", from.id,
                "msg_subject", bytes(m.subject), "timestamp", String.valueOf(m.time), "icon_url", from.avatar);
        if (whole) {
            r.put("result", true);
            r.put("text_body", bytes(m.text));
        } else {
            r.put("short_content", bytes(m.text.length() > 100 ? m.text.substring(0, 100) : m.text));
        }
        return r;
    }

    static Map<String, Object> fail(String text) {
        return map("result", false, "result_text", bytes(text));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** A text argument: the app sends byte[] (UTF-8) or String. Missing gives "". */
    static String text(Object[] p, int i) {
        if (p.length <= i || p[i] == null) return "";
        if (p[i] instanceof byte[]) return new String((byte[]) p[i], StandardCharsets.UTF_8);
        return p[i].toString();
    }

    private static int num(Object[] p, int i, int missing) {
        if (p.length <= i || p[i] == null) return missing;
        return p[i] instanceof Integer ? (Integer) p[i] : Integer.parseInt(text(p, i).trim());
    }
}
