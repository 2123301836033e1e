package cytarex.com.autoclubsmlclub.models;

import java.util.ArrayList;

/**
 * Keeps three lists in step by index: topic arrays, child forum arrays and forum ids. Each list is
 * created on first add.
 */
public class ParallelArrayLog {

    ArrayList topicArrays;
    ArrayList childArrays;
    ArrayList forumIds;

    /**
     * Removes the last entry of the three lists, if present, and returns the larger remaining size
     * of the topic and child lists. Returns 0 when both lists are null.
     */
    public int dropLast() {
        if (topicArrays != null && topicArrays.size() != 0) {
            topicArrays.remove(topicArrays.size() - 1);
        }
        if (childArrays != null && childArrays.size() != 0) {
            childArrays.remove(childArrays.size() - 1);
        }
        if (forumIds != null && forumIds.size() != 0) {
            forumIds.remove(forumIds.size() - 1);
        }
        int result = 0;
        if (topicArrays == null && childArrays != null) {
            result = childArrays.size();
        }
        if (topicArrays != null && childArrays == null) {
            result = topicArrays.size();
        }
        if (childArrays != null && topicArrays != null) {
            result = Math.max(topicArrays.size(), childArrays.size());
        }
        return result;
    }

    /**
     * Appends one entry to each list, so all three grow together and one index selects one record.
     * Returns the new size, e.g. 3 after the third add.
     */
    public int add(Object[] topics, Object[] children, String forumId) {
        if (topicArrays == null) {
            topicArrays = new ArrayList();
        }
        if (childArrays == null) {
            childArrays = new ArrayList();
        }
        if (forumIds == null) {
            forumIds = new ArrayList();
        }

        childArrays.add(children);
        topicArrays.add(topics);
        forumIds.add(forumId);
        return Math.max(topicArrays.size(), childArrays.size());
    }

    /**
     * Returns null for an index at or past the end. A negative index still reaches ArrayList.get
     * and throws.
     */
    public Object[] getTopics(int index) {
        if (topicArrays.size() > index) {
            return (Object[]) topicArrays.get(index);
        } else {
            return null;
        }
    }

    public Object[] getChildren(int index) {
        if (childArrays.size() > index) {
            return (Object[]) childArrays.get(index);
        } else {
            return null;
        }
    }

    public String getForumId(int index) {
        if (forumIds.size() > index) {
            return (String) forumIds.get(index);
        } else {
            return null;
        }
    }
}
