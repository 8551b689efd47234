/*
 * Holds the module's shared static state: the module name, thirteen observability constants and
 * one Type for each object and record of the module. $moduleInit fills all of them and then runs
 * the module's init function. Until then every field is null, so $moduleInit must run before any
 * code that reads a type, such as Client.get or Listener.start. $moduleStart, $moduleExecute and
 * the stop entry return nil, because the module declares no listeners and no main.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;

/**
 * The module's types and constants, and the entry points through which the runtime starts and
 * stops it.
 */
public class $_init {

    /**
     * Set by $moduleInit, and also copied into $observabilityConst3.
     */
    public static String $moduleName;

    /**
     * Constants 0 and 4 to 12 hold the names of the Client's remote operations, 1 and 2 hold false
     * and true, and 3 holds the module name.
     */
    public static BString $observabilityConst0;
    public static Boolean $observabilityConst1;
    public static Boolean $observabilityConst2;
    public static BString $observabilityConst3;
    public static BString $observabilityConst4;
    public static BString $observabilityConst5;
    public static BString $observabilityConst6;
    public static BString $observabilityConst7;
    public static BString $observabilityConst8;
    public static BString $observabilityConst9;
    public static BString $observabilityConst10;
    public static BString $observabilityConst11;
    public static BString $observabilityConst12;

    /**
     * One Type for each object class; Client.get and Listener.start make their ByteStream and Job
     * with these.
     */
    public static Type $type$Client;
    public static Type $type$Caller;
    public static Type $type$Listener;
    public static Type $type$Job;
    public static Type $type$ByteStream;

    /**
     * One Type for each record class, including the read-only forms of AuthConfiguration,
     * Credentials, PrivateKey and ClientConfiguration.
     */
    public static Type $type$ListenerConfiguration;
    public static Type $type$AuthConfiguration;
    public static Type $type$StreamEntry;
    public static Type $type$FileInfo;
    public static Type $type$PrivateKey;
    public static Type $type$ClientConfiguration;
    public static Type $type$WatchEvent;
    public static Type $type$Credentials;
    public static Type $type$InputContent;
    public static Type $type$$anonType$return$next$_0;
    public static Type $type$_ballerina_0047ftp_00582_0058AuthConfiguration___readonly_;
    public static Type $type$_ballerina_0047ftp_00582_0058Credentials___readonly_;
    public static Type $type$_ballerina_0047ftp_00582_0058PrivateKey___readonly_;
    public static Type $type$_ballerina_0047ftp_00582_0058ClientConfiguration___readonly_;

    /**
     * Sets the types and constants, then runs the module's init.
     */
    public static Object $moduleInit(Strand strand) {
        // Set before $observabilityConst3, which copies it.
        $moduleName = "ballerina/ftp:2.10.1";
        $observabilityConst0 = StringUtils.fromString("get");
        $observabilityConst1 = Boolean.FALSE;
        $observabilityConst2 = Boolean.TRUE;
        $observabilityConst3 = StringUtils.fromString($moduleName);
        $observabilityConst4 = StringUtils.fromString("append");
        $observabilityConst5 = StringUtils.fromString("put");
        $observabilityConst6 = StringUtils.fromString("mkdir");
        $observabilityConst7 = StringUtils.fromString("rmdir");
        $observabilityConst8 = StringUtils.fromString("rename");
        $observabilityConst9 = StringUtils.fromString("size");
        $observabilityConst10 = StringUtils.fromString("list");
        $observabilityConst11 = StringUtils.fromString("isDirectory");
        $observabilityConst12 = StringUtils.fromString("delete");

        // Object types are built by name only.
        $type$Client = new BObjectType("Client");
        $type$Caller = new BObjectType("Caller");
        $type$Listener = new BObjectType("Listener");
        $type$Job = new BObjectType("Job");
        $type$ByteStream = new BObjectType("ByteStream");

        $type$ListenerConfiguration = new BRecordType("ListenerConfiguration");
        $type$AuthConfiguration = new BRecordType("AuthConfiguration");
        $type$StreamEntry = new BRecordType("StreamEntry");
        $type$FileInfo = new BRecordType("FileInfo");
        $type$PrivateKey = new BRecordType("PrivateKey");
        $type$ClientConfiguration = new BRecordType("ClientConfiguration");
        $type$WatchEvent = new BRecordType("WatchEvent");
        $type$Credentials = new BRecordType("Credentials");
        $type$InputContent = new BRecordType("InputContent");
        // The type of a chunk that ByteStream's next returns.
        $type$$anonType$return$next$_0 = new BRecordType("record {| (byte[] & readonly) value; |}");
        $type$_ballerina_0047ftp_00582_0058AuthConfiguration___readonly_ =
                new BRecordType("(ballerina/ftp:2:AuthConfiguration & readonly)");
        $type$_ballerina_0047ftp_00582_0058Credentials___readonly_ =
                new BRecordType("(ballerina/ftp:2:Credentials & readonly)");
        $type$_ballerina_0047ftp_00582_0058PrivateKey___readonly_ =
                new BRecordType("(ballerina/ftp:2:PrivateKey & readonly)");
        $type$_ballerina_0047ftp_00582_0058ClientConfiguration___readonly_ =
                new BRecordType("(ballerina/ftp:2:ClientConfiguration & readonly)");
        // Runs last, so the module's init can already use every type and constant set above.
        return $gen$_0046_0060init_0062(strand);
    }

    public static Object $moduleStart(Strand strand) {
        // Delegates to the start function, which starts nothing.
        return $gen$_0046_0060start_0062(strand);
    }

    /**
     * The module has no main function, so there is nothing to execute.
     */
    public static Object $moduleExecute(Strand strand) {
        return null;
    }

    /**
     * The module's init function.
     */
    public static Object $gen$_0046_0060init_0062(Strand strand) {
        init.init(strand);
        return null;
    }

    /**
     * Starts the listeners that the module itself declares. It declares none.
     */
    public static Object $gen$_0046_0060start_0062(Strand strand) {
        return null;
    }

    /**
     * Stops the listeners that the module itself declares. It declares none.
     */
    public static Object $gen$_0046_0060stop_0062(Strand strand) {
        return null;
    }
}
