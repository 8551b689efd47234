/*
 * Creates an empty record value for a record type name, pairing each name with its value class and
 * the type object held in $_init. No fields are filled in here; the value comes back as a MapValue
 * keyed by field name.
 */
package ballerina.ftp._2.creators;

import ballerina.ftp._2.$_init;
import ballerina.ftp._2.$value$$anonType$return$next$_0;
import ballerina.ftp._2.$value$AuthConfiguration;
import ballerina.ftp._2.$value$ClientConfiguration;
import ballerina.ftp._2.$value$Credentials;
import ballerina.ftp._2.$value$FileInfo;
import ballerina.ftp._2.$value$InputContent;
import ballerina.ftp._2.$value$ListenerConfiguration;
import ballerina.ftp._2.$value$PrivateKey;
import ballerina.ftp._2.$value$StreamEntry;
import ballerina.ftp._2.$value$WatchEvent;
import ballerina.ftp._2.$value$_ballerina_0047ftp_00582_0058AuthConfiguration___readonly_;
import ballerina.ftp._2.$value$_ballerina_0047ftp_00582_0058ClientConfiguration___readonly_;
import ballerina.ftp._2.$value$_ballerina_0047ftp_00582_0058Credentials___readonly_;
import ballerina.ftp._2.$value$_ballerina_0047ftp_00582_0058PrivateKey___readonly_;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class $_records {

    static StrandMetadata strandMetadata = new StrandMetadata("ballerina", "ftp", "2", null, "createRecordValue");

    /**
     * Only delegates to createRecordValue0. A null typeName throws NullPointerException from the
     * String switch.
     */
    public static MapValue<String, Object> createRecordValue(String typeName) {
        return createRecordValue0(typeName);
    }
    private static MapValue<String, Object> createRecordValue0(String typeName) {
        // Names are matched exactly, so the read-only intersection forms such as
        // "(ballerina/ftp:2:Credentials & readonly)" are keys distinct from the plain
        // "Credentials" and map to different classes and types. The text must match spacing and
        // parentheses character for character.
        switch (typeName) {
            case "ListenerConfiguration":
                // Each call returns a new instance, so two calls with the same name never share a
                // value.
                return new $value$ListenerConfiguration<>($_init.$type$ListenerConfiguration);
            case "AuthConfiguration":
                return new $value$AuthConfiguration<>($_init.$type$AuthConfiguration);
            case "StreamEntry":
                return new $value$StreamEntry<>($_init.$type$StreamEntry);
            case "FileInfo":
                return new $value$FileInfo<>($_init.$type$FileInfo);
            case "(ballerina/ftp:2:AuthConfiguration & readonly)":
                return new $value$_ballerina_0047ftp_00582_0058AuthConfiguration___readonly_<>($_init.$type$_ballerina_0047ftp_00582_0058AuthConfiguration___readonly_);
            case "(ballerina/ftp:2:Credentials & readonly)":
                return new $value$_ballerina_0047ftp_00582_0058Credentials___readonly_<>($_init.$type$_ballerina_0047ftp_00582_0058Credentials___readonly_);
            case "PrivateKey":
                return new $value$PrivateKey<>($_init.$type$PrivateKey);
            case "(ballerina/ftp:2:PrivateKey & readonly)":
                return new $value$_ballerina_0047ftp_00582_0058PrivateKey___readonly_<>($_init.$type$_ballerina_0047ftp_00582_0058PrivateKey___readonly_);
            // This anonymous record type is looked up by its full written form, so the key matches
            // only when the caller spells the type exactly as shown.
            case "record {| (byte[] & readonly) value; |}":
                return new $value$$anonType$return$next$_0<>($_init.$type$$anonType$return$next$_0);
            case "(ballerina/ftp:2:ClientConfiguration & readonly)":
                return new $value$_ballerina_0047ftp_00582_0058ClientConfiguration___readonly_<>($_init.$type$_ballerina_0047ftp_00582_0058ClientConfiguration___readonly_);
            case "ClientConfiguration":
                return new $value$ClientConfiguration<>($_init.$type$ClientConfiguration);
            case "WatchEvent":
                return new $value$WatchEvent<>($_init.$type$WatchEvent);
            case "Credentials":
                return new $value$Credentials<>($_init.$type$Credentials);
            case "InputContent":
                return new $value$InputContent<>($_init.$type$InputContent);
        }
        // Reached only when no case matched, e.g. "Foo" gives an ErrorValue with the message "No
        // such record: Foo".
        throw new ErrorValue(StringUtils.fromString("No such record: " + typeName));
    }
}
