package cytarex.com.autoclubsmlclub.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** ParallelArrayLog keeps its three lists in step by index. */
public class ParallelArrayLogTest {

    @Test
    public void entriesShareAnIndexAndDropLastKeepsTheLabels() {
        ParallelArrayLog log = new ParallelArrayLog();
        assertEquals(0, log.dropLast());
        assertEquals(1, log.add(new Object[] {"a1"}, new Object[] {"b1"}, "one"));
        assertEquals(2, log.add(new Object[] {"a2"}, new Object[] {"b2"}, "two"));

        assertArrayEquals(new Object[] {"a2"}, log.getFirst(1));
        assertArrayEquals(new Object[] {"b2"}, log.getSecond(1));
        assertEquals("two", log.getLabel(1));
        assertNull(log.getFirst(2));
        assertNull(log.getSecond(2));
        assertNull(log.getLabel(2));

        assertEquals(1, log.dropLast());
        assertNull(log.getFirst(1));
        assertNull(log.getSecond(1));
        assertEquals("two", log.getLabel(1));
        assertArrayEquals(new Object[] {"a1"}, log.getFirst(0));
    }
}
