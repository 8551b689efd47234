/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.internal.scheduling;

/**
 * Runs strands. In the stand-in every call runs to its end on the calling thread, so it has no
 * members.
 */
public class Scheduler {
}
