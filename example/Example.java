/*
 * Runs the ftp module from a plain Java main and prints every result. It first runs the module's
 * init and start entry points, then builds records and objects by type name through the creators
 * tables, and calls functions by name through $_function_calls. All of these calls share the one
 * STRAND. Each Client operation runs once against the server named by the arguments. A Listener
 * then watches /inbox while a file is put there and deleted, with sleeps between the steps so that
 * polls can see each change.
 */
import ballerina.ftp._2.creators.$_function_calls;
import ballerina.ftp._2.creators.$_objects;
import ballerina.ftp._2.creators.$_records;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

/**
 * Does the host's part for the module: initialises it, makes a Client and a Listener through
 * the tables of creators/, runs each client job once and prints what comes back.
 * Arguments: host port username password.
 */
public class Example {

    /**
     * The single strand of the main thread, passed to every call in this class, including the
     * calls a Client makes into its ByteStream.
     */
    static final Strand STRAND = new Strand("main", new StrandMetadata("example", "main", "1", null, "main"),
            null, null, null, null);

    public static void main(String[] args) throws Exception {
        // $moduleInit must come first: it sets the types, such as $type$ByteStream that Client.get
        // uses, and runs the module's init.
        function("$moduleInit");
        function("$moduleStart");

        // Fewer than four arguments throws ArrayIndexOutOfBoundsException here. preferredMethods
        // takes the value of its default function, as no method is chosen here.
        MapValue<Object, Object> auth = record("AuthConfiguration",
                "credentials", record("Credentials", "username", text(args[2]), "password", text(args[3])),
                "preferredMethods", defaultOf("$AuthConfiguration_$rec$AuthConfiguration$rec$preferredMethods"));
        // host and port first get their defaults so that every field is present, then the
        // arguments overwrite them.
        MapValue<Object, Object> config = record("ClientConfiguration",
                "protocol", defaultOf("$ClientConfiguration_$rec$ClientConfiguration$rec$protocol"),
                "host", defaultOf("$ClientConfiguration_$rec$ClientConfiguration$rec$host"),
                "port", defaultOf("$ClientConfiguration_$rec$ClientConfiguration$rec$port"),
                "auth", auth);
        config.put(text("host"), text(args[0]));
        // The port is stored as a long; an argument that is not a whole number throws
        // NumberFormatException before any connection is tried.
        config.put(text("port"), Long.parseLong(args[1]));
        // The configuration is the only constructor argument; a failure of initEndpoint comes back
        // from the Client's init.
        BObject client = $_objects.createObjectValue("Client", null, STRAND, null, new Object[]{config});

        BString hello = text("/hello.txt");
        // The default of put's compressionType parameter, reused as the third argument of each
        // uncompressed put.
        Object none = $_function_calls.call(STRAND, "$Client_Client_put_compressionType", new Object[]{hello, null});
        run(client, "put", hello, text("Hello from the example"), none);
        // The exact text "ZIP" is what makes Client.put ask for compressed content.
        run(client, "put", text("/hello.zip"), text("Hello, zipped"), text("ZIP"));
        run(client, "append", hello, text(", and a line appended."));
        run(client, "list", text("/"));
        run(client, "size", hello);
        run(client, "isDirectory", text("/"));
        run(client, "mkdir", text("/archive"));
        run(client, "rename", text("/hello.zip"), text("/archive/hello.zip"));
        // get returns a ByteStream, so read drains it instead of run, which would print only
        // "ByteStream".
        System.out.println("get /hello.txt, read to its end -> " + read(client.call(STRAND, "get", new Object[]{hello})));
        run(client, "delete", text("/archive/hello.zip"));
        run(client, "rmdir", text("/archive"));
        // A path that does not exist makes get return the error of opening it, which run prints as
        // error("...").
        run(client, "get", text("/missing.txt"));

        // The folder the Listener watches, made on the server before the Listener is created.
        run(client, "mkdir", text("/inbox"));
        MapValue<Object, Object> listenerConfig = record("ListenerConfiguration",
                "protocol", config.get(text("protocol")), "host", config.get(text("host")),
                "port", config.get(text("port")), "auth", auth, "path", text("/inbox"),
                "pollingInterval", defaultOf("$ListenerConfiguration_$rec$ListenerConfiguration$rec$pollingInterval"));
        // One second between polls; Listener.start turns 1.0 into 1000 milliseconds.
        listenerConfig.put(text("pollingInterval"), 1.0);
        BObject listener = $_objects.createObjectValue("Listener", null, STRAND, null, new Object[]{listenerConfig});
        BObject service = new PrintingService();
        // The default of attach's name parameter, passed on as attach's second argument.
        Object name = $_function_calls.call(STRAND, "$Listener_Listener_attach_name", new Object[]{service});
        run(listener, "attach", service, name);
        run(listener, "start");
        run(client, "put", text("/inbox/report.txt"), text("The report"), none);
        // 2.5 seconds spans more than two 1-second polling intervals, so a poll runs while
        // report.txt exists and again after it is deleted.
        Thread.sleep(2500);
        run(client, "delete", text("/inbox/report.txt"));
        Thread.sleep(2500);
        // Stops further polls before the folder is removed.
        run(listener, "gracefulStop");
        run(client, "rmdir", text("/inbox"));
        run(client, "delete", hello);
    }

    /** A service whose onFileChange prints the WatchEvent and reads each added file through the Caller. */
    static final class PrintingService implements BObject {
        /**
         * Prints the event, then reads each added file. args[0] is the WatchEvent and args[1] is
         * the Caller; funcName is used only in the printout.
         */
        @Override
        public Object call(Strand strand, String funcName, Object[] args) {
            Map<?, ?> event = (Map<?, ?>) args[0];
            System.out.println(funcName + " -> " + show(event));
            // addedFiles must be an Object[]; each element is a map whose path is passed to the
            // Caller's get.
            for (Object file : (Object[]) event.get(text("addedFiles"))) {
                BString path = (BString) ((Map<?, ?>) file).get(text("path"));
                Object stream = ((BObject) args[1]).call(strand, "get", new Object[]{path});
                System.out.println("  read " + path + " through the Caller -> " + read(stream));
            }
            return null;
        }

        /**
         * The service has no fields, so every name gives null.
         */
        @Override
        public Object get(BString fieldName) {
            return null;
        }
    }

    static BString text(String value) {
        return StringUtils.fromString(value);
    }

    /**
     * Calls a module function by name on STRAND with the given arguments.
     */
    static Object function(String name, Object... args) {
        return $_function_calls.call(STRAND, name, args);
    }

    /**
     * A default function takes no arguments, so the label alone gives the default value.
     */
    static Object defaultOf(String label) {
        return function(label);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static MapValue<Object, Object> record(String typeName, Object... fields) {
        MapValue record = $_records.createRecordValue(typeName);
        for (int i = 0; i < fields.length; i += 2) {
            record.put(text((String) fields[i]), fields[i + 1]);
        }
        return record;
    }

    /**
     * Prints the method, its arguments and its result on one line; an error that the method
     * returns is printed, not thrown.
     */
    static void run(BObject object, String method, Object... args) {
        System.out.println(method + " " + show(args) + " -> " + show(object.call(STRAND, method, args)));
    }

    /** Reads a ByteStream to its end as text, or shows the error that get returned. */
    static String read(Object stream) {
        if (stream instanceof BError) {
            return show(stream);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // next returns nil at the end of the file. Each entry before that holds its chunk under
        // value, and the chunks are appended in order.
        for (Object entry; (entry = ((BObject) stream).call(STRAND, "next", new Object[0])) != null; ) {
            bytes.writeBytes((byte[]) ((Map<?, ?>) entry).get(text("value")));
        }
        // toString decodes the bytes with the platform's default charset.
        return "\"" + bytes + "\"";
    }

    /**
     * Object arrays go through deepToString and maps are shown recursively. Errors show only their
     * message. Objects show their class name without "$value$", so $value$ByteStream shows as
     * ByteStream. Anything else, null included, goes through String.valueOf.
     */
    static String show(Object value) {
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        if (value instanceof Map) {
            // A separator is added only once the builder holds more than its opening brace, so no
            // comma comes before the first entry.
            StringBuilder text = new StringBuilder("{");
            ((Map<?, ?>) value).forEach((k, v) -> text.append(text.length() > 1 ? ", " : "").append(k).append(": ").append(show(v)));
            return text.append("}").toString();
        }
        if (value instanceof BError) {
            return "error(\"" + ((BError) value).getMessage() + "\")";
        }
        return value instanceof BObject ? value.getClass().getSimpleName().replace("$value$", "") : String.valueOf(value);
    }
}
