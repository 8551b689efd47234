/*
 * Map value for a ClientConfiguration record; the Client's init keeps it and passes it to
 * initEndpoint.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record ClientConfiguration: protocol, host, port and auth.
 */
public class $value$ClientConfiguration<K, V> extends MapValueImpl<K, V> {

    public $value$ClientConfiguration(Type type) {
        super(type);
    }
}
