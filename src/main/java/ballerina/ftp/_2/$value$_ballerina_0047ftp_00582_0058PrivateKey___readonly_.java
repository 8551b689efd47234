/*
 * Represents a readonly PrivateKey record as a map of field names to values; it adds nothing to
 * MapValueImpl beyond passing the record type to it.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record (ballerina/ftp:2:PrivateKey & readonly).
 */
public class $value$_ballerina_0047ftp_00582_0058PrivateKey___readonly_<K, V> extends MapValueImpl<K, V> {

    public $value$_ballerina_0047ftp_00582_0058PrivateKey___readonly_(Type type) {
        super(type);
    }
}
