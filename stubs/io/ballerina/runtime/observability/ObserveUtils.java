/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.observability;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Observation of calls. The stand-in has no observer, so each call records nothing.
 */
public class ObserveUtils {

    public static void startCallableObservation(BalEnvironment env, BString module, BString fileName, long line,
            long column, BObject object, BString functionName, boolean isMainEntryPoint, boolean isRemote,
            boolean isWorker) {
    }

    public static void stopObservation(BalEnvironment env) {
    }

    public static void stopObservationWithError(BalEnvironment env, ErrorValue error) {
    }
}
