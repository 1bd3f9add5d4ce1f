/*
 * Tests that a chained transformation applies its steps in order and recycles the resources made
 * between steps. The caller's input and the final result must be left alone. It also checks that
 * the chain's id joins its steps' ids in order and that an empty step list is refused. String
 * resources that record recycling make each of these checks visible.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MultiTransformationTest {

    static class Text implements Resource<String> {
        final String value;
        /**
         * Set by recycle, so tests can see which resources the chain released.
         */
        boolean recycled;

        Text(String value) {
            this.value = value;
        }

        public String get() {
            return value;
        }

        public int getSize() {
            return value.length();
        }

        public void recycle() {
            recycled = true;
        }
    }

    /** Appends its id, or hands back its input as is when the id is empty. */
    static class Append implements Transformation<String> {
        final String id;
        /**
         * Every result this step creates, in order, so the test can inspect each intermediate.
         */
        final List<Text> made = new ArrayList<>();

        Append(String id) {
            this.id = id;
        }

        public Resource<String> transform(Resource<String> resource, int outWidth, int outHeight) {
            // An empty id makes this step hand its input through unchanged, which tests a step
            // that returns the very resource it was given.
            if (id.isEmpty()) {
                return resource;
            }
            Text result = new Text(resource.get() + id);
            made.add(result);
            return result;
        }

        public String getId() {
            return id;
        }
    }

    @Test
    public void appliesInOrderAndRecyclesOnlyTheIntermediates() {
        Append a = new Append("a"), same = new Append(""), b = new Append("b"), c = new Append("c");
        Text input = new Text("x");
        Resource<String> result = new MultiTransformation<>(a, same, b, c).transform(input, 10, 10);
        assertEquals("xabc", result.get());
        assertFalse(input.recycled);
        // a's output must be recycled even though the pass-through step handed it on unchanged
        // before b replaced it.
        assertTrue(a.made.get(0).recycled);
        assertTrue(b.made.get(0).recycled);
        assertFalse(c.made.get(0).recycled);
        // c's output is the chain's result and is returned, not released.
        assertSame(c.made.get(0), result);
    }

    @Test
    public void idJoinsTheIdsInOrder() {
        assertEquals("ab", new MultiTransformation<>(new Append("a"), new Append("b")).getId());
        assertEquals("ba", new MultiTransformation<>(new Append("b"), new Append("a")).getId());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyListIsRefused() {
        new MultiTransformation<String>();
    }
}
