/*
 * Checks the module's generated glue: $_function_calls runs functions by name, $_records and
 * $_objects create values by type name, and $_init holds the module's types. Unknown names are
 * thrown as BError with a "No such" message. The class also provides the shared STRAND and the s
 * helper that the other test classes import. initModule runs $moduleInit, and TestServers.start
 * runs it again, so each run is expected to return null.
 */
package ballerina.ftp._2;

import ballerina.ftp._2.creators.$_function_calls;
import ballerina.ftp._2.creators.$_objects;
import ballerina.ftp._2.creators.$_records;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModuleTest {

    /**
     * One strand, built with every constructor argument null, passed as the strand of every call
     * in the tests.
     */
    static final Strand STRAND = new Strand(null, null, null, null, null, null);

    static BString s(String value) {
        // Turns Java text into the BString keys and values that records, objects and calls expect.
        return StringUtils.fromString(value);
    }

    static Object call(String function, Object... args) {
        return $_function_calls.call(STRAND, function, args);
    }

    @BeforeAll
    static void initModule() {
        assertNull(call("$moduleInit"));
    }

    @Test
    void moduleLifeSetsTypesAndRunsInit() {
        assertNotNull($_init.$type$Client);
        assertNotNull($_init.$type$_ballerina_0047ftp_00582_0058ClientConfiguration___readonly_);
        // Equal names show that the module init ran init's setModule step.
        assertEquals($_init.$moduleName, init.module);
        // The level set by initializeLoggingConfigurations is visible through a fresh lookup of
        // the same logger name.
        assertEquals(Level.WARNING, Logger.getLogger("org.apache.commons.vfs2").getLevel());
        // Each of these functions exists and returns null when called with no arguments.
        for (String function : new String[]{"$moduleStart", "$moduleExecute", "$gen$&0046&0060init&0062",
                "$gen$&0046&0060start&0062", "$gen$&0046&0060stop&0062", "init"}) {
            assertNull(call(function), function);
        }
        // This name differs from one above only in its escape character. It is unknown, so lookups
        // match the exact text.
        BError error = assertThrows(BError.class, () -> call("$gen$_0046_0060stop_0062"));
        assertEquals("No such function: $gen$_0046_0060stop_0062", error.getMessage());
    }

    @Test
    void recordsAreEmptyAndOfTheirType() {
        String[] names = {"ListenerConfiguration", "AuthConfiguration", "StreamEntry", "FileInfo", "PrivateKey",
            "ClientConfiguration", "WatchEvent", "Credentials", "InputContent", "record {| (byte[] & readonly) value; |}",
            "(ballerina/ftp:2:AuthConfiguration & readonly)", "(ballerina/ftp:2:Credentials & readonly)",
            "(ballerina/ftp:2:PrivateKey & readonly)", "(ballerina/ftp:2:ClientConfiguration & readonly)"};
        for (String name : names) {
            // A new record has no fields set, and its type prints as the name it was created by,
            // including the readonly intersections.
            MapValueImpl<?, ?> record = (MapValueImpl<?, ?>) $_records.createRecordValue(name);
            assertTrue(record.isEmpty(), name);
            assertEquals(name, record.getType().toString());
        }
        // Records with a generated class come back as an instance of that class.
        assertTrue($_records.createRecordValue("AuthConfiguration") instanceof $value$AuthConfiguration);
        // The lookup is case-sensitive, so a lower-case first letter is an unknown record.
        BError error = assertThrows(BError.class, () -> $_records.createRecordValue("authConfiguration"));
        assertEquals("No such record: authConfiguration", error.getMessage());
    }

    @Test
    void objectsRunTheirInit() {
        // Made directly from its type, without running any init, just to serve as an argument
        // below.
        BObject listener = new $value$Listener($_init.$type$Listener);
        // createObjectValue passes the arguments to the object's init. Job's init stores the
        // listener in ftpListener; the strand here may be null.
        BObject job = $_objects.createObjectValue("Job", null, null, null, new Object[]{listener});
        assertSame(listener, job.get(s("ftpListener")));

        BObject client = new $value$Client($_init.$type$Client);
        BObject caller = $_objects.createObjectValue("Caller", null, STRAND, null, new Object[]{client});
        assertSame(client, caller.get(s("client")));
        // Method names are case-sensitive. An unknown method is thrown, not returned.
        BError error = assertThrows(BError.class, () -> caller.call(STRAND, "Get", new Object[]{s("/")}));
        assertEquals("No such method: Get", error.getMessage());
        // Unknown fields are thrown by both get and set.
        error = assertThrows(BError.class, () -> caller.get(s("config")));
        assertEquals("No such field: config", error.getMessage());
        error = assertThrows(BError.class, () -> (($value$Caller) caller).set(s("config"), client));
        assertEquals("No such field: config", error.getMessage());

        // An unknown object type is thrown even when the arguments are null.
        error = assertThrows(BError.class, () -> $_objects.createObjectValue("Server", null, STRAND, null, null));
        assertEquals("No such object: Server", error.getMessage());
    }

    @Test
    void defaultsAreWhatAnOmittedValueGets() {
        // Each label names the function that gives a record field its default. Ints come back as
        // long and floats as double, for example port 21L and pollingInterval 60.0.
        Map<String, Object> defaults = Map.ofEntries(
                Map.entry("$ClientConfiguration_$rec$ClientConfiguration$rec$host", s("127.0.0.1")),
                Map.entry("$ClientConfiguration_$rec$ClientConfiguration$rec$port", 21L),
                Map.entry("$ClientConfiguration_$rec$ClientConfiguration$rec$protocol", s("ftp")),
                Map.entry("$ListenerConfiguration_$rec$ListenerConfiguration$rec$host", s("127.0.0.1")),
                Map.entry("$ListenerConfiguration_$rec$ListenerConfiguration$rec$port", 21L),
                Map.entry("$ListenerConfiguration_$rec$ListenerConfiguration$rec$path", s("/")),
                Map.entry("$ListenerConfiguration_$rec$ListenerConfiguration$rec$pollingInterval", 60.0),
                Map.entry("$ListenerConfiguration_$rec$ListenerConfiguration$rec$protocol", s("ftp")),
                Map.entry("$InputContent_$rec$InputContent$rec$isFile", false),
                Map.entry("$InputContent_$rec$InputContent$rec$compressInput", false));
        defaults.forEach((label, value) -> assertEquals(value, call(label), label));
        // preferredMethods defaults to public key first, then password.
        assertArrayEquals(new BString[]{s("publickey"), s("password")},
                (Object[]) call("$AuthConfiguration_$rec$AuthConfiguration$rec$preferredMethods"));
        // Default functions receive the earlier arguments, path and content, as a call that omits
        // the parameter would pass them.
        assertEquals(s("NONE"), call("$Client_Client_put_compressionType", s("/a.txt"), "text"));
        assertEquals(s("NONE"), call("$Caller_Caller_put_compressionType", s("/a.txt"), "text"));
        assertEquals(false, call("$getInputContent_compressInput", s("/a.txt"), "text"));
        assertNull(call("$Listener_Listener_attach_name", new $value$Listener($_init.$type$Listener)));
    }
}
