/*
 * Chains transformations into one: each step gets the previous step's output at the same target
 * size, superseded intermediates are recycled, and the id joins every step's id in order with no
 * separator.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;

import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;
    private String cachedId;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // With no steps, transform would hand back its input untouched, so an empty chain is
        // refused.
        if (transformations.length < 1) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        // Example with steps A then B on input r: A gives a, and r is kept because it is the
        // caller's; B gives b, then a is recycled and b is returned.
        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(previous, outWidth, outHeight);
            // Release intermediate results that are neither the input nor the new result
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public String getId() {
        // Built once on the first call and reused afterwards.
        if (cachedId == null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Transformation<T> transformation : transformations) {
                stringBuilder.append(transformation.getId());
            }
            cachedId = stringBuilder.toString();
        }
        return cachedId;
    }
}
