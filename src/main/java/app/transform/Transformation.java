package app.transform;

import Q.l_2;

public interface Transformation<T> {
    /**
     * The result may be the same object as resource; MultiTransformation checks this before
     * releasing.
     */
    l_2<T> transform(l_2<T> resource, int outWidth, int outHeight);

    String getId();
}
