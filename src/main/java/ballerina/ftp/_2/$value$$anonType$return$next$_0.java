/*
 * Map value for one chunk returned by ByteStream's next; Example.read takes its byte array from
 * value.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record record {| (byte[] & readonly) value; |}: a chunk of a byte stream.
 */
public class $value$$anonType$return$next$_0<K, V> extends MapValueImpl<K, V> {

    public $value$$anonType$return$next$_0(Type type) {
        super(type);
    }
}
