/*
 * Map value for a PrivateKey record, typed by the Type given to its constructor.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record PrivateKey: the path of a private key file and its password.
 */
public class $value$PrivateKey<K, V> extends MapValueImpl<K, V> {

    public $value$PrivateKey(Type type) {
        super(type);
    }
}
