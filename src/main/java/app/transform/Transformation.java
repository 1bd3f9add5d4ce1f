/*
 * Transforms a Resource toward a target size; getId identifies the transformation.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> {
    Resource<T> transform(Resource<T> resource, int outWidth, int outHeight);

    String getId();
}
