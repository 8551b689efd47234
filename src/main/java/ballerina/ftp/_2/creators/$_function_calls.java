/*
 * Routes a call made by name to one of this module's static functions. call matches the name
 * string against a fixed set of cases, unpacks the positional args array with casts to the runtime
 * value types each target takes, and hands over the caller's Strand unchanged. The targets are
 * lifecycle hooks on $_init, setup steps on init, endpoint and stream operations on
 * external_functions, byte_stream, client_endpoint, caller and listener_endpoint, and field
 * default providers on $_generated_$0. Nothing is stored between calls: each call is one lookup
 * and one forward.
 */
package ballerina.ftp._2.creators;

import ballerina.ftp._2.$_init;
import ballerina.ftp._2.byte_stream;
import ballerina.ftp._2.caller;
import ballerina.ftp._2.client_endpoint;
import ballerina.ftp._2.external_functions;
import ballerina.ftp._2.functions.$_generated_$0;
import ballerina.ftp._2.init;
import ballerina.ftp._2.listener_endpoint;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

public class $_function_calls {

    /**
     * Returns whatever the target returns, or null for targets with no result. The args array must
     * hold at least as many elements as the matched case reads, in the order that case reads them.
     * A shorter array throws ArrayIndexOutOfBoundsException, and an element of the wrong class
     * throws ClassCastException, before the target runs. A null $funcName makes the String switch
     * throw NullPointerException.
     */
    public static Object call(Strand $strand, String $funcName, Object[] args) {
        switch ($funcName) {
	    // Cases that pass only the strand, such as this one and the other $rec$ field cases below,
	    // never touch args, so any array, even an empty or null one, is accepted for them.
	    case "$AuthConfiguration_$rec$AuthConfiguration$rec$preferredMethods":
                return $_generated_$0.$AuthConfiguration_$rec$AuthConfiguration$rec$preferredMethods($strand);
	    case "$Listener_Listener_attach_name":
                return listener_endpoint.$Listener_Listener_attach_name($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0]);
	    // This target has no result, so the case returns null itself. Without the explicit return,
	    // Java would fall through into the externCloseInputStream case and run it as well.
	    case "initializeLoggingConfigurations":
                init.initializeLoggingConfigurations($strand);
	        return null;
	    case "externCloseInputStream":
                return byte_stream.externCloseInputStream($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0]);
	    // For append, put, initListener and initEndpoint, the second element must be a
	    // MapValueImpl, the concrete map class, or the cast fails.
	    case "append":
                return external_functions.append($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
	    case "delete":
                return external_functions.delete($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1]);
	    // $moduleInit, $moduleStart and $moduleExecute forward to $_init with only the strand. The
	    // order in which they are invoked is left to whoever calls this dispatcher.
	    case "$moduleInit":
                return $_init.$moduleInit($strand);
	    case "deregister":
                return external_functions.deregister($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BObject) args[1]);
	    // rename reads three elements: the object, then two BString values passed on in that
	    // order. For example, args = {obj, a, b} calls rename(strand, obj, a, b).
	    case "rename":
                return external_functions.rename($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1],
                    (io.ballerina.runtime.api.values.BString) args[2]);
	    case "$moduleStart":
                return $_init.$moduleStart($strand);
	    // args[1] goes through uncast as a plain Object, so no cast can fail on it here, while
	    // args[2] must be a Boolean. The same uncast second element appears in the compressionType
	    // and compressInput cases.
	    case "getInputContent":
                return client_endpoint.getInputContent($strand,
                    (io.ballerina.runtime.api.values.BString) args[0], args[1],
                    (Boolean) args[2]);
	    case "register":
                return external_functions.register($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BObject) args[1]);
	    case "initListener":
                return external_functions.initListener($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
	    case "$gen$&0046&0060stop&0062":
                return $_init.$gen$_0046_0060stop_0062($strand);
	    case "initEndpoint":
                return external_functions.initEndpoint($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
	    case "$ClientConfiguration_$rec$ClientConfiguration$rec$host":
                return $_generated_$0.$ClientConfiguration_$rec$ClientConfiguration$rec$host($strand);
	    case "$ClientConfiguration_$rec$ClientConfiguration$rec$port":
                return $_generated_$0.$ClientConfiguration_$rec$ClientConfiguration$rec$port($strand);
	    case "$Caller_Caller_put_compressionType":
                return caller.$Caller_Caller_put_compressionType($strand,
                    (io.ballerina.runtime.api.values.BString) args[0], args[1]);
	    case "$getInputContent_compressInput":
                return client_endpoint.$getInputContent_compressInput($strand,
                    (io.ballerina.runtime.api.values.BString) args[0], args[1]);
	    case "put":
                return external_functions.put($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
	    // Like setModule and initializeLoggingConfigurations, init produces no result, and the
	    // case yields null.
	    case "init":
                init.init($strand);
	        return null;
	    case "list":
                return external_functions.list($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1]);
	    case "poll":
                return external_functions.poll($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0]);
	    case "size":
                return external_functions.size($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1]);
	    case "mkdir":
                return external_functions.mkdir($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1]);
	    case "rmdir":
                return external_functions.rmdir($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1]);
	    case "isDirectory":
                return external_functions.isDirectory($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1]);
	    case "externInitialGetStreamEntryRecord":
                return byte_stream.externInitialGetStreamEntryRecord($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0],
                    (io.ballerina.runtime.api.values.BString) args[1]);
	    case "$moduleExecute":
                return $_init.$moduleExecute($strand);
	    case "setModule":
                init.setModule($strand);
	        return null;
	    case "$ListenerConfiguration_$rec$ListenerConfiguration$rec$pollingInterval":
                return $_generated_$0.$ListenerConfiguration_$rec$ListenerConfiguration$rec$pollingInterval($strand);
	    case "$ListenerConfiguration_$rec$ListenerConfiguration$rec$protocol":
                return $_generated_$0.$ListenerConfiguration_$rec$ListenerConfiguration$rec$protocol($strand);
	    case "$gen$&0046&0060start&0062":
                return $_init.$gen$_0046_0060start_0062($strand);
	    case "externGetStreamEntryRecord":
                return byte_stream.externGetStreamEntryRecord($strand,
                    (io.ballerina.runtime.api.values.BObject) args[0]);
	    case "$ClientConfiguration_$rec$ClientConfiguration$rec$protocol":
                return $_generated_$0.$ClientConfiguration_$rec$ClientConfiguration$rec$protocol($strand);
	    case "$ListenerConfiguration_$rec$ListenerConfiguration$rec$host":
                return $_generated_$0.$ListenerConfiguration_$rec$ListenerConfiguration$rec$host($strand);
	    case "$ListenerConfiguration_$rec$ListenerConfiguration$rec$path":
                return $_generated_$0.$ListenerConfiguration_$rec$ListenerConfiguration$rec$path($strand);
	    case "$ListenerConfiguration_$rec$ListenerConfiguration$rec$port":
                return $_generated_$0.$ListenerConfiguration_$rec$ListenerConfiguration$rec$port($strand);
	    case "$Client_Client_put_compressionType":
                return client_endpoint.$Client_Client_put_compressionType($strand,
                    (io.ballerina.runtime.api.values.BString) args[0], args[1]);
	    case "$InputContent_$rec$InputContent$rec$compressInput":
                return $_generated_$0.$InputContent_$rec$InputContent$rec$compressInput($strand);
	    case "$InputContent_$rec$InputContent$rec$isFile":
                return $_generated_$0.$InputContent_$rec$InputContent$rec$isFile($strand);
	    case "$gen$&0046&0060init&0062":
                return $_init.$gen$_0046_0060init_0062($strand);
        }
        // Reached only when no case matched, since every case returns. The ErrorValue carries the
        // unknown name, e.g. "No such function: foo" for $funcName "foo".
        throw new ErrorValue(StringUtils.fromString("No such function: " + $funcName));
    }

}
