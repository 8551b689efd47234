/*
 * Builds a module object by type name and runs its $init$ method before returning it.
 * createObjectValue forwards to createObjectValue0, which picks a value class for the name and
 * binds it to the matching type held in $_init. It then makes sure a Strand exists to run the
 * initializer on, and turns an error result from $init$ into a thrown BError. Names outside the
 * set yield an ErrorValue.
 */
package ballerina.ftp._2.creators;

import ballerina.ftp._2.$_init;
import ballerina.ftp._2.$value$ByteStream;
import ballerina.ftp._2.$value$Caller;
import ballerina.ftp._2.$value$Client;
import ballerina.ftp._2.$value$Job;
import ballerina.ftp._2.$value$Listener;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.Map;

public class $_objects {

    /**
     * Metadata for strands created here when the caller supplies none. It names the module and
     * createObjectValue as their origin.
     */
    static StrandMetadata strandMetadata = new StrandMetadata("ballerina", "ftp", "2", null, "createObjectValue");

    public static BObject createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map defaultValues,
            Object[] fieldValues) {
        return createObjectValue0(typeName, scheduler, strand, defaultValues, fieldValues);
    }
    /**
     * fieldValues is passed straight to $init$ as its argument array, and defaultValues is used
     * only when a new strand has to be made.
     */
    public static BObject createObjectValue0(String typeName, Scheduler scheduler, Strand strand, Map defaultValues,
            Object[] fieldValues) {
        switch (typeName) {
            case "ByteStream":
                BObject object$ByteStream = new $value$ByteStream(
                        (BObjectType) $_init.$type$ByteStream);
                // With no caller strand, a fresh Strand is built from the scheduler,
                // strandMetadata and defaultValues, with the null strand as its parent argument.
                // With a caller strand, that strand is reused and defaultValues is ignored.
                Strand strand$ByteStream = strand == null ? new Strand(null, strandMetadata, scheduler, strand, defaultValues,
                        null) : strand;
                Object ret$ByteStream = object$ByteStream.call(strand$ByteStream, "$init$", fieldValues);
                // Throwing here means the caller never receives an object whose initializer
                // returned an error. Any other return value, including null, is discarded.
                if (ret$ByteStream instanceof BError) {
                    throw (BError) ret$ByteStream;
                }
                return object$ByteStream;
            case "Job":
                BObject object$Job = new $value$Job(
                        (BObjectType) $_init.$type$Job);
                Strand strand$Job = strand == null ? new Strand(null, strandMetadata, scheduler, strand, defaultValues,
                        null) : strand;
                Object ret$Job = object$Job.call(strand$Job, "$init$", fieldValues);
                if (ret$Job instanceof BError) {
                    throw (BError) ret$Job;
                }
                return object$Job;
            case "Listener":
                BObject object$Listener = new $value$Listener(
                        (BObjectType) $_init.$type$Listener);
                Strand strand$Listener = strand == null ? new Strand(null, strandMetadata, scheduler, strand, defaultValues,
                        null) : strand;
                Object ret$Listener = object$Listener.call(strand$Listener, "$init$", fieldValues);
                if (ret$Listener instanceof BError) {
                    throw (BError) ret$Listener;
                }
                return object$Listener;
            case "Caller":
                BObject object$Caller = new $value$Caller(
                        (BObjectType) $_init.$type$Caller);
                Strand strand$Caller = strand == null ? new Strand(null, strandMetadata, scheduler, strand, defaultValues,
                        null) : strand;
                Object ret$Caller = object$Caller.call(strand$Caller, "$init$", fieldValues);
                if (ret$Caller instanceof BError) {
                    throw (BError) ret$Caller;
                }
                return object$Caller;
            case "Client":
                BObject object$Client = new $value$Client(
                        (BObjectType) $_init.$type$Client);
                Strand strand$Client = strand == null ? new Strand(null, strandMetadata, scheduler, strand, defaultValues,
                        null) : strand;
                Object ret$Client = object$Client.call(strand$Client, "$init$", fieldValues);
                if (ret$Client instanceof BError) {
                    throw (BError) ret$Client;
                }
                return object$Client;
        }
        // Every case returns, so this runs only for an unmatched name, e.g. "Foo" gives "No such
        // object: Foo". A null typeName throws NullPointerException at the switch instead.
        throw new ErrorValue(StringUtils.fromString("No such object: " + typeName));
    }
}
