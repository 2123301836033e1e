package cytarex.com.autoclubsmlclub.models;

import java.util.ArrayList;

/**
 * Keeps three lists in step by index: first arrays, second arrays and labels. Each list is created
 * on first add.
 */
public class ParallelArrayLog {

    ArrayList firstArrays;
    ArrayList secondArrays;
    ArrayList labels;

    /**
     * Removes the last entry of the three lists, if present, and returns the larger remaining size
     * of the first and second lists. Returns 0 when both lists are null.
     */
    public int dropLast() {
        if (firstArrays != null && firstArrays.size() != 0) {
            firstArrays.remove(firstArrays.size() - 1);
        }
        if (secondArrays != null && secondArrays.size() != 0) {
            secondArrays.remove(secondArrays.size() - 1);
        }
        if (labels != null && labels.size() != 0) {
            labels.remove(labels.size() - 1);
        }
        int result = 0;
        if (firstArrays == null && secondArrays != null) {
            result = secondArrays.size();
        }
        if (firstArrays != null && secondArrays == null) {
            result = firstArrays.size();
        }
        if (secondArrays != null && firstArrays != null) {
            result = Math.max(firstArrays.size(), secondArrays.size());
        }
        return result;
    }

    /**
     * Appends one entry to each list, so all three grow together and one index selects one record.
     * Returns the new size, e.g. 3 after the third add.
     */
    public int add(Object[] first, Object[] second, String label) {
        if (firstArrays == null) {
            firstArrays = new ArrayList();
        }
        if (secondArrays == null) {
            secondArrays = new ArrayList();
        }
        if (labels == null) {
            labels = new ArrayList();
        }

        secondArrays.add(second);
        firstArrays.add(first);
        labels.add(label);
        return Math.max(firstArrays.size(), secondArrays.size());
    }

    /**
     * Returns null for an index at or past the end. A negative index still reaches ArrayList.get
     * and throws.
     */
    public Object[] getFirst(int index) {
        if (firstArrays.size() > index) {
            return (Object[]) firstArrays.get(index);
        } else {
            return null;
        }
    }

    public Object[] getSecond(int index) {
        if (secondArrays.size() > index) {
            return (Object[]) secondArrays.get(index);
        } else {
            return null;
        }
    }

    public String getLabel(int index) {
        if (labels.size() > index) {
            return (String) labels.get(index);
        } else {
            return null;
        }
    }
}
