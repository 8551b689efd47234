/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.values.BError;

import java.util.ArrayDeque;
import java.util.Map;

/**
 * The state of one line of execution. The stand-in never yields, so the frames that generated
 * code pushes on a yield stay empty and isYielded is always false.
 */
public class Strand {

    public int resumeIndex;
    public int functionInvocation;
    public ArrayDeque<Object> frames = new ArrayDeque<>();
    public boolean cancel;
    public boolean blockedOnExtern;
    public BError panic;

    /**
     * Arguments are dropped here; the runtime's Strand keeps its scheduler, parent and metadata.
     */
    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
            Map<String, Object> properties, Object transactionContext) {
    }

    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
