/*
 * Map value for a Credentials record, held under credentials of an AuthConfiguration.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record Credentials: username and password.
 */
public class $value$Credentials<K, V> extends MapValueImpl<K, V> {

    public $value$Credentials(Type type) {
        super(type);
    }
}
