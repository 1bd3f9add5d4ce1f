package app.transform;

import com.bumptech.glide.load.engine.Resource;

/**
 * Encoder for Resource resources; it adds no methods of its own.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
}
