package app.transform;

import Q.l_2;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    /**
     * Decodes source into a resource for width by height and may throw IOException.
     */
    l_2<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
