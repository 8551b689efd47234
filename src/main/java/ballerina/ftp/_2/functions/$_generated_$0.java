/*
 * Supplies the default for each optional field of the module's configuration and input records,
 * one function per field that ignores its strand and returns a new value. Client and listener
 * agree on host, port and protocol, so an empty configuration of either reaches FTP on the local
 * machine at port 21.
 */
package ballerina.ftp._2.functions;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The default values of record fields: what a record gets for a field that is left out.
 */
public class $_generated_$0 {

    public static Object $ClientConfiguration_$rec$ClientConfiguration$rec$host(Strand strand) {
        return StringUtils.fromString("127.0.0.1");
    }

    public static Object $ClientConfiguration_$rec$ClientConfiguration$rec$port(Strand strand) {
        // A Long, which connect writes into the URL as 21.
        return 21L;
    }

    public static Object $ClientConfiguration_$rec$ClientConfiguration$rec$protocol(Strand strand) {
        return StringUtils.fromString("ftp");
    }

    public static Object $ListenerConfiguration_$rec$ListenerConfiguration$rec$host(Strand strand) {
        return StringUtils.fromString("127.0.0.1");
    }

    public static Object $ListenerConfiguration_$rec$ListenerConfiguration$rec$port(Strand strand) {
        return 21L;
    }

    public static Object $ListenerConfiguration_$rec$ListenerConfiguration$rec$path(Strand strand) {
        return StringUtils.fromString("/");
    }

    /**
     * Seconds between two polls.
     */
    public static Object $ListenerConfiguration_$rec$ListenerConfiguration$rec$pollingInterval(Strand strand) {
        return 60.0;
    }

    public static Object $ListenerConfiguration_$rec$ListenerConfiguration$rec$protocol(Strand strand) {
        return StringUtils.fromString("ftp");
    }

    /**
     * The SFTP authentication methods to try, in order.
     */
    public static Object $AuthConfiguration_$rec$AuthConfiguration$rec$preferredMethods(Strand strand) {
        // A new array on every call; connect joins it into publickey,password.
        return new BString[]{StringUtils.fromString("publickey"), StringUtils.fromString("password")};
    }

    public static Object $InputContent_$rec$InputContent$rec$isFile(Strand strand) {
        // A false isFile makes write read textContent.
        return false;
    }

    public static Object $InputContent_$rec$InputContent$rec$compressInput(Strand strand) {
        return false;
    }
}
