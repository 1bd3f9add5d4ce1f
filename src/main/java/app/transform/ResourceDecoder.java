/*
 * Decodes a source into a sized Resource and may throw IOException; getId names the decoder.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
