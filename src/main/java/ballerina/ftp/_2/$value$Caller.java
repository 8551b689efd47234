/*
 * Wraps a client object held in the client field and exposes ten path-based operations, each of
 * which forwards its arguments by name to the same-named method on that client through call. Each
 * forwarding method is a resumable state machine on a Strand. It brackets the client call with
 * observability start and stop calls, and a trapped error is recorded with stop-with-error and
 * then rethrown. Whenever the strand yields, the method saves its locals and state into its own
 * frame on strand.frames, so the next invocation pops that frame and continues from the recorded
 * state. $init$ reaches init through call, and init stores the client into the field that every
 * forwarding method later reads through get. The call, get, set and setOnInitialization overrides
 * give name-based dispatch over these methods and the single client field, and throw an ErrorValue
 * for any name they do not know.
 */
package ballerina.ftp._2;

import ballerina.ftp._2.constants.$_string_constants_0;
import ballerina.ftp._2.frames.$frame$Caller_$init$;
import ballerina.ftp._2.frames.$frame$Caller_append;
import ballerina.ftp._2.frames.$frame$Caller_delete;
import ballerina.ftp._2.frames.$frame$Caller_get;
import ballerina.ftp._2.frames.$frame$Caller_init;
import ballerina.ftp._2.frames.$frame$Caller_isDirectory;
import ballerina.ftp._2.frames.$frame$Caller_list;
import ballerina.ftp._2.frames.$frame$Caller_mkdir;
import ballerina.ftp._2.frames.$frame$Caller_put;
import ballerina.ftp._2.frames.$frame$Caller_rename;
import ballerina.ftp._2.frames.$frame$Caller_rmdir;
import ballerina.ftp._2.frames.$frame$Caller_size;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BLock;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.observability.ObserveUtils;

/**
 * Holds a runtime Type through AbstractObjectValue; the only field reachable by name through get
 * and set is client.
 */
public class $value$Caller extends AbstractObjectValue implements BObject {
    /**
     * The object every operation forwards to. It is written only through init, set or
     * setOnInitialization, and it must be set before any operation runs, because a null here makes
     * the client call fail.
     */
    BObject client;
    public BLock $lockclient = new BLock();

    // Resumable state machine: when the strand yields, the locals are saved in a frame
    // and execution continues from the saved state on the next call.
    public Object get(Strand strand, BString path) {
        // Every local is declared up front so that the same set can be copied into a get frame on
        // suspension and copied back on resume. startLine and startCol carry the source position
        // handed to the observer.
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object result = null;
        // Chooses where the switch below starts: 0 on a fresh call, otherwise the value restored
        // from the frame.
        int state = 0;
        // The body runs once because loop is cleared at its top. The loop only gives the
        // suspension path a place to finish before the final return.
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        // Identifies this invocation to the strand; it is saved in the frame, so a resumed run
        // keeps the id of the run that suspended.
        int invocationId;

        // resumeIndex counts saved frames still waiting to be replayed, and zero or less means a
        // fresh call. A fresh call takes the counter by post-increment: if functionInvocation is
        // 7, this call gets id 7 and the counter moves to 8.
        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            // On resume exactly one frame is popped and resumeIndex is lowered to match. The cast
            // expects the top frame to be a get frame, which holds only if frames are popped in
            // the reverse of the order they were pushed.
            strand.resumeIndex--;
            $frame$Caller_get frame = ($frame$Caller_get) strand.frames.pop();
            // The parameters are overwritten as well, so the replay uses the argument values of
            // the suspended run rather than those passed to this call.
            result = frame._1;
            path = frame._2;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._5;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._3;
            // The restored state and invocation id let the switch jump straight to the step that
            // yielded.
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        // Cancellation is checked after the restore, so a cancelled strand aborts fresh and
        // resumed runs alike before any step executes and without pushing a frame.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            // Breaking out of this label skips both the normal return and the error rethrow and
            // goes straight to frame saving.
            suspend:
            {
                // Cases fall through in the order 0, 1, 2, 3, 4, 7, 8. Only the steps that can
                // yield record state before they run, so a resume re-enters at that step, while
                // cases 0 and 1 are simply redone from state 0.
                switch (state) {
                    case 0:
                        // The parameter is copied into its own local; the client call uses this
                        // copy and the frame keeps it.
                        pathArg = path;
                        // Reads the field through the name-based get at the end of the class. That
                        // get returns a value only for client and throws for any other name, so
                        // this either yields the stored client or fails before any observation
                        // starts.
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 38L;
                        startCol = 16L;
                    case 2:
                        // State is recorded before the observer call, so a yield during that call
                        // resumes here.
                        state = 2;
                        // A strand flagged as blocked on an external call is resuming after that
                        // call. The flag is cleared and any panic left on the strand is thrown,
                        // instead of starting a second observation.
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // Starts the observation with the module and method name, the
                            // call-site position and the client object. Only the seventh argument
                            // differs between operations; get passes $_init.$observabilityConst0
                            // there.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "get", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst0, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        // If starting the observation yielded, the method suspends in state 2, and
                        // the frame stores BLOCKED together with location text naming the method
                        // and its source line.
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:get(caller.bal:38)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            // State 3 is set inside the try, so a suspension during the client
                            // call resumes by entering the client call again.
                            state = 3;
                            // Forwards the operation by name to the client, with the path copy as
                            // the only argument. On the success path the returned value becomes
                            // this method's result.
                            result = clientObj.call(strand, "get", new Object[]{pathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        // A yield during the client call suspends in state 3 before isError is
                        // computed, so the flag is set only after the call has really finished.
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:get(caller.bal:38)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        // Any trapped value counts as an error; a null result from a call that did
                        // not throw does not.
                        isError = trappedError != null;
                    case 4:
                        // On error, break leaves the switch and lands on the error path below it;
                        // success falls through to case 7.
                        if (isError) {
                            // castedError is the value that stopObservationWithError receives, and
                            // it travels in the frame in case that step yields.
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        // Success path. State 7 is saved first so that a yield while stopping the
                        // observation resumes here. On that resume, the blocked-on-extern handling
                        // takes the place of a second stop call.
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "get", new Parameter[0]));
                        }
                        // A suspension here keeps result in the frame, so the resumed run can
                        // return it without calling the client again.
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:get(caller.bal:38)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        // Returns the client's value unchanged.
                        return result;
                    // Resuming in state 5 leaves the switch at once and lands on the error path.
                    case 5:
                        break;
                    case 6:
                        // State 6 rethrows the trapped error without touching the observer.
                        throw (BError) trappedError;
                    // Any other state value goes straight to frame saving.
                    default:
                        break suspend;
                }
                // Error path. State 5 is saved so that a yield while closing the observation with
                // the error comes back here through case 5.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    // Closes the observation with the error attached. castedError was set in case
                    // 4, or was restored from the frame when resuming in state 5.
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "get", new Parameter[0]), castedError);
                }
                // When closing did not yield, the trapped error is thrown to the caller, so a
                // client failure is recorded by the observer and then propagates.
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                // A yield here suspends in state 5. The frame keeps trappedError, so the resumed
                // run can still rethrow it.
                yieldLocation = "ballerina.ftp.2.10.1:get(caller.bal:38)";
                yieldStatus = "BLOCKED";
            }

            // Snapshot of every local, the numbered slots included, plus state, invocation id and
            // yield details. Pushing the frame and raising resumeIndex is what lets the next call
            // restore this run, and both must stay paired with the pop and decrement above.
            $frame$Caller_get frame = new $frame$Caller_get();
            frame._1 = result;
            frame._2 = path;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._5 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._3 = pathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        // Reached only after a frame has been pushed. result may still be null here, for example
        // when the yield happened before the client call returned.
        return result;
    }

    /**
     * Resumable forwarder with the same state numbering as get that passes a path and a content
     * value to the client's append. content stays an untyped Object and is handed on without any
     * check here.
     */
    public Object append(Strand strand, BString path, Object content) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        // The copy of content taken in state 0; it is saved in frame slot _6, next to pathArg in
        // _4.
        Object contentArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        // A fresh call takes the next id from the strand-wide counter, so ids stay distinct across
        // fresh calls of different operations on the same strand.
        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            // The append frame holds the parameters in _2 and _3, their copies in _4 and _6 and
            // the client in _8. The save block at the end must write exactly the same slots.
            $frame$Caller_append frame = ($frame$Caller_append) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            content = frame._3;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._8;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._4;
            contentArg = frame._6;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        // A cancelled strand throws here even when a frame was just popped, so that frame is
        // dropped rather than replayed.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        contentArg = content;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 52L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // The same start call as in get, except the seventh argument, where
                            // append passes $_init.$observabilityConst4.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "append", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst4, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:append(caller.bal:52)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // Path and content go to the client in that order, in a fresh
                            // two-element array. On a resume the restored copies are used, so the
                            // values are those of the first attempt.
                            result = clientObj.call(strand, "append", new Object[]{pathArg, contentArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:append(caller.bal:52)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        // Example of a failing fresh call: the client throws an ErrorValue in
                        // state 3, isError becomes true, case 4 breaks out of the switch, state
                        // becomes 5, the observation is stopped with the error, and the error is
                        // thrown.
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "append", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:append(caller.bal:52)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                // No frame is pushed on this branch when the error is rethrown, so the strand's
                // frame stack and resumeIndex stay as they were.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "append", new Parameter[0]), castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:append(caller.bal:52)";
                yieldStatus = "BLOCKED";
            }

            // Restore and save must agree slot by slot; a mismatch would make a resumed append
            // forward a stale path or content.
            $frame$Caller_append frame = new $frame$Caller_append();
            frame._1 = result;
            frame._2 = path;
            frame._3 = content;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._8 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._4 = pathArg;
            frame._6 = contentArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        // Reached only after the frame push; result holds whatever the suspended run had, which is
        // null if the client call had not yet returned.
        return result;
    }

    /**
     * Forwards path, content and compressionType to the client's put with the same observation and
     * suspension steps. compressionType is an untyped Object passed along as given.
     */
    public Object put(Strand strand, BString path, Object content, Object compressionType) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object contentArg = null;
        // The copy of compressionType. Each of put's three parameter copies has its own frame
        // slot.
        Object compressionArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            // The put frame holds the parameters in _2, _3 and _4, their copies in _5, _7 and _9,
            // and the client in _11.
            $frame$Caller_put frame = ($frame$Caller_put) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            content = frame._3;
            compressionType = frame._4;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._11;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._5;
            contentArg = frame._7;
            compressionArg = frame._9;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        contentArg = content;
                        compressionArg = compressionType;
                        // The client is looked up after the three copies and before any
                        // observation starts, so a lookup failure throws without opening an
                        // observation or saving a frame.
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 69L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // put passes $_init.$observabilityConst5 as the seventh argument.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "put", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst5, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:put(caller.bal:69)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // The argument order path, content, compressionType must match the
                            // positional parameters of the client's put.
                            result = clientObj.call(strand, "put", new Object[]{pathArg, contentArg, compressionArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        // Resume example: if the client call yields, state 3 is saved. On the next
                        // call resumeIndex is positive, the frame is popped, the switch enters at
                        // case 3, and the client call runs again with the saved copies.
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:put(caller.bal:69)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "put", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:put(caller.bal:69)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                // All failures of the client call share this path. On resume it is reached through
                // case 5, which does nothing inside the switch.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "put", new Parameter[0]), castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:put(caller.bal:69)";
                yieldStatus = "BLOCKED";
            }

            // Every local is saved, including result and the three copies. yieldLocation and
            // yieldStatus are set only when a yield was seen, so they stay null in a frame saved
            // through the default case.
            $frame$Caller_put frame = new $frame$Caller_put();
            frame._1 = result;
            frame._2 = path;
            frame._3 = content;
            frame._4 = compressionType;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._11 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._5 = pathArg;
            frame._7 = contentArg;
            frame._9 = compressionArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Forwards the path to the client's mkdir and returns whatever that call returns, with the
     * same observation and suspension steps as get.
     */
    public Object mkdir(Strand strand, BString path) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        // resumeIndex and strand.frames are shared by every method run on the strand, which is why
        // the pop below relies on a mkdir frame being on top.
        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_mkdir frame = ($frame$Caller_mkdir) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._5;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._3;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 81L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // $_init.$observabilityConst6 is mkdir's per-operation value in the
                            // start call.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "mkdir", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst6, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:mkdir(caller.bal:81)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // The client's return value is kept without any check of its type; a
                            // call that does not throw may return any value, including null.
                            result = clientObj.call(strand, "mkdir", new Object[]{pathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:mkdir(caller.bal:81)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        // Success example: states 0, 1 and 2 start the observation, state 3 calls
                        // the client, isError is false, state 7 stops the observation and case 8
                        // returns result, all in one pass with no frame pushed.
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "mkdir", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:mkdir(caller.bal:81)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                // Reached only after case 4 found an error or after a resume in state 5; in both
                // cases trappedError holds the error to rethrow.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "mkdir", new Parameter[0]), castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:mkdir(caller.bal:81)";
                yieldStatus = "BLOCKED";
            }

            // The mkdir frame uses the same layout as get's: the parameter in _2, its copy in _3
            // and the client in _5.
            $frame$Caller_mkdir frame = new $frame$Caller_mkdir();
            frame._1 = result;
            frame._2 = path;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._5 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._3 = pathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Forwards the path to the client's rmdir. Any result or error from the client passes through
     * unchanged, apart from being recorded by the observer.
     */
    public Object rmdir(Strand strand, BString path) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        // A positive resumeIndex means some method on this strand saved a frame; this branch
        // expects that frame to be an rmdir frame.
        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_rmdir frame = ($frame$Caller_rmdir) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._5;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._3;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 93L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // rmdir passes $_init.$observabilityConst7 as the seventh argument.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "rmdir", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst7, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:rmdir(caller.bal:93)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            result = clientObj.call(strand, "rmdir", new Object[]{pathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            // trapError turns the overflow into a value that then follows the same
                            // error path as an ErrorValue from the client.
                            trappedError = ErrorUtils.trapError(error);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:rmdir(caller.bal:93)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        // When the strand resumes here flagged as blocked on an external call, the
                        // flag and any stored panic are handled instead of calling stopObservation
                        // a second time.
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "rmdir", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:rmdir(caller.bal:93)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                // Error resume example: if stopping with the error yields, state 5 is saved with
                // trappedError and castedError. The next call pops the frame, case 5 breaks to
                // here, and once the stop finishes without yielding, the error is thrown.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "rmdir", new Parameter[0]), castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:rmdir(caller.bal:93)";
                yieldStatus = "BLOCKED";
            }

            // Save block matching the restore at the top; the state field decides where the next
            // rmdir call re-enters.
            $frame$Caller_rmdir frame = new $frame$Caller_rmdir();
            frame._1 = result;
            frame._2 = path;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._5 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._3 = pathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Forwards both the current path and the new path to the client's rename; both are BString
     * values and are passed in the order path, newPath.
     */
    public Object rename(Strand strand, BString path, BString newPath) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        // The copy of newPath, saved in slot _6 next to the path copy in _4.
        BString newPathArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            // The rename frame holds the parameters in _2 and _3, their copies in _4 and _6 and
            // the client in _8, the same slot numbers append uses, although the types differ.
            $frame$Caller_rename frame = ($frame$Caller_rename) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            newPath = frame._3;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._8;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._4;
            newPathArg = frame._6;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        newPathArg = newPath;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 107L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // rename passes $_init.$observabilityConst8 as the seventh argument.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "rename", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst8, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:rename(caller.bal:107)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // Swapping the two array entries would hand the client the paths in
                            // the opposite roles, so their order matters.
                            result = clientObj.call(strand, "rename", new Object[]{pathArg, newPathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:rename(caller.bal:107)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "rename", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:rename(caller.bal:107)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                // The error path for rename; as in the other operations, the error leaves only
                // after the observation has been closed with it.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "rename", new Parameter[0]), castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:rename(caller.bal:107)";
                yieldStatus = "BLOCKED";
            }

            // Both path copies and both parameters are saved, so a resumed rename forwards the
            // same pair as the first attempt.
            $frame$Caller_rename frame = new $frame$Caller_rename();
            frame._1 = result;
            frame._2 = path;
            frame._3 = newPath;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._8 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._4 = pathArg;
            frame._6 = newPathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Forwards the path to the client's size and returns its value unchanged; no numeric
     * conversion or check happens here.
     */
    public Object size(Strand strand, BString path) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_size frame = ($frame$Caller_size) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._5;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._3;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        // Cancellation is checked before the switch, so a cancelled size call reaches neither the
        // client nor the observer.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 119L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // size passes $_init.$observabilityConst9 as the seventh argument.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "size", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst9, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:size(caller.bal:119)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // The client's size is called with only the path copy.
                            result = clientObj.call(strand, "size", new Object[]{pathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:size(caller.bal:119)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        // isError depends only on whether something was trapped, never on the
                        // returned value, so a client that returns an error value instead of
                        // throwing takes the success path and that value is returned.
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "size", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:size(caller.bal:119)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                // Closing the observation with the error comes before the rethrow, so the observer
                // always sees a failed size call that did not yield.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "size", new Parameter[0]), castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:size(caller.bal:119)";
                yieldStatus = "BLOCKED";
            }

            // The size frame follows the single-argument layout: _2 parameter, _3 copy, _5 client.
            $frame$Caller_size frame = new $frame$Caller_size();
            frame._1 = result;
            frame._2 = path;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._5 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._3 = pathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Forwards the path to the client's list and returns the client's value as is.
     */
    public Object list(Strand strand, BString path) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        // A fresh list call bumps the strand's invocation counter, while a resumed one reuses the
        // id from its frame, so the frame data stays tied to the invocation that started it.
        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_list frame = ($frame$Caller_list) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._5;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._3;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 131L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // list passes $_init.$observabilityConst10 as the seventh argument.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "list", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst10, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:list(caller.bal:131)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // A yield inside this call leaves result unchanged, so a frame saved
                            // in state 3 still holds null there.
                            result = clientObj.call(strand, "list", new Object[]{pathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:list(caller.bal:131)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "list", new Parameter[0]));
                        }
                        // Yielding while stopping a successful observation saves state 7 with
                        // result already set, so the resumed run returns the same value without
                        // calling the client again.
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:list(caller.bal:131)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                // The error path for list, entered from case 4 or, on resume, from case 5.
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "list", new Parameter[0]), castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:list(caller.bal:131)";
                yieldStatus = "BLOCKED";
            }

            // Saving state together with result is what lets a resumed run at state 7 skip the
            // client call.
            $frame$Caller_list frame = new $frame$Caller_list();
            frame._1 = result;
            frame._2 = path;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._5 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._3 = pathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Forwards the path to the client's isDirectory; the returned value is not narrowed to a
     * boolean here.
     */
    public Object isDirectory(Strand strand, BString path) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_isDirectory frame = ($frame$Caller_isDirectory) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._5;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._3;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 143L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // isDirectory passes $_init.$observabilityConst11 as the seventh
                            // argument.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "isDirectory", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst11, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:isDirectory(caller.bal:143)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // The client is called by method name, so the client's isDirectory
                            // must take a single path argument.
                            result = clientObj.call(strand, "isDirectory", new Object[]{pathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        // A yield here keeps state 3, and the client is called again on resume.
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:isDirectory(caller.bal:143)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "isDirectory", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:isDirectory(caller.bal:143)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    // The same stop-with-error call as in the other operations, naming isDirectory
                    // as the method.
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "isDirectory", new Parameter[0]),
                            castedError);
                }
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:isDirectory(caller.bal:143)";
                yieldStatus = "BLOCKED";
            }

            // The isDirectory frame uses the single-argument layout, with the client in _5.
            $frame$Caller_isDirectory frame = new $frame$Caller_isDirectory();
            frame._1 = result;
            frame._2 = path;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._5 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._3 = pathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Forwards the path to the client's delete with the same steps as get.
     */
    public Object delete(Strand strand, BString path) {
        long startCol = 0L;
        long startLine = 0L;
        BObject clientObj = null;
        Object trappedError = null;
        ErrorValue castedError = null;
        BString fileName = null;
        boolean isError = false;
        BString pathArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_delete frame = ($frame$Caller_delete) strand.frames.pop();
            result = frame._1;
            path = frame._2;
            startCol = frame.$observability$startCol;
            startLine = frame.$observability$startLine;
            clientObj = frame._5;
            trappedError = frame.$observability$trappedError$0;
            castedError = frame.$observability$invocation$castedError;
            fileName = frame.$observability$fileName;
            isError = frame.$observability$invocation$isError;
            pathArg = frame._3;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            suspend:
            {
                switch (state) {
                    case 0:
                        pathArg = path;
                        clientObj = (BObject) get($_string_constants_0.$bString5);
                    case 1:
                        fileName = $_string_constants_0.$bString6;
                        startLine = 155L;
                        startCol = 16L;
                    case 2:
                        state = 2;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            // delete passes $_init.$observabilityConst12 as the seventh argument.
                            ObserveUtils.startCallableObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "delete", new Parameter[0]),
                                    $_init.$observabilityConst3, fileName, startLine, startCol, clientObj,
                                    $_init.$observabilityConst12, $_init.$observabilityConst1,
                                    $_init.$observabilityConst2, $_init.$observabilityConst1);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:delete(caller.bal:155)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 3:
                        try {
                            state = 3;
                            // The client's delete receives only the path copy, and its return
                            // value becomes this method's result.
                            result = clientObj.call(strand, "delete", new Object[]{pathArg});
                        } catch (ErrorValue error) {
                            trappedError = error;
                        } catch (StackOverflowError error) {
                            trappedError = ErrorUtils.trapError(error);
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:delete(caller.bal:155)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        isError = trappedError != null;
                    case 4:
                        if (isError) {
                            castedError = (ErrorValue) trappedError;
                            break;
                        }
                    case 7:
                        state = 7;
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            BError panic = strand.panic;
                            strand.panic = null;
                            if (panic != null) {
                                throw panic;
                            }
                        } else {
                            ObserveUtils.stopObservation(
                                    new BalEnvironment(strand, $_init.$moduleName, "delete", new Parameter[0]));
                        }
                        if (strand.isYielded()) {
                            yieldLocation = "ballerina.ftp.2.10.1:delete(caller.bal:155)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                    case 8:
                    case 9:
                        return result;
                    case 5:
                        break;
                    case 6:
                        throw (BError) trappedError;
                    default:
                        break suspend;
                }
                state = 5;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    BError panic = strand.panic;
                    strand.panic = null;
                    if (panic != null) {
                        throw panic;
                    }
                } else {
                    ObserveUtils.stopObservationWithError(
                            new BalEnvironment(strand, $_init.$moduleName, "delete", new Parameter[0]), castedError);
                }
                // The rethrow uses trappedError rather than castedError; once case 4 has run, both
                // refer to the same object.
                if (!strand.isYielded()) {
                    throw (BError) trappedError;
                }
                yieldLocation = "ballerina.ftp.2.10.1:delete(caller.bal:155)";
                yieldStatus = "BLOCKED";
            }

            // The save block mirrors the restore at the top; state decides where the next delete
            // call re-enters.
            $frame$Caller_delete frame = new $frame$Caller_delete();
            frame._1 = result;
            frame._2 = path;
            frame.$observability$startCol = startCol;
            frame.$observability$startLine = startLine;
            frame._5 = clientObj;
            frame.$observability$trappedError$0 = trappedError;
            frame.$observability$invocation$castedError = castedError;
            frame.$observability$fileName = fileName;
            frame.$observability$invocation$isError = isError;
            frame._3 = pathArg;
            frame.state = state;
            frame.functionInvocation = invocationId;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            strand.frames.push(frame);
            strand.resumeIndex++;
        }
        return result;
    }

    /**
     * Runs init through the call dispatcher with the client argument. If that yields, it saves a
     * $init$ frame so the next call repeats the init call from state 1.
     */
    public Object $init$(Strand strand, BObject client) {
        BObject clientArg = null;
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_$init$ frame = ($frame$Caller_$init$) strand.frames.pop();
            result = frame._1;
            client = frame._2;
            clientArg = frame._3;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            switch (state) {
                case 0:
                    // The argument is copied once in state 0; a resume enters at state 1 and
                    // reuses the restored copy.
                    clientArg = client;
                case 1:
                    // State 1 is saved before the call, so a fresh run and a resume reach the same
                    // call.
                    state = 1;
                    // Dispatches through call, whose init case discards init's value and returns
                    // null, so result is null whenever this returns normally.
                    result = call(strand, "init", new Object[]{clientArg});
                    // Not yielded: leave the switch and return.
                    if (!strand.isYielded()) {
                        break;
                    }
                    // Yielded: fall into the default block, which saves the frame. Its continue
                    // re-checks loop, which is already false, so the method ends at the final
                    // return.
                    yieldLocation = "ballerina.ftp.2.10.1:$init$";
                    yieldStatus = "BLOCKED";
                // Also reached directly for any state other than 0, 1 and 2, in which case the
                // frame is saved with null yieldLocation and yieldStatus.
                default: {
                    $frame$Caller_$init$ frame = new $frame$Caller_$init$();
                    frame._1 = result;
                    frame._2 = client;
                    frame._3 = clientArg;
                    frame.state = state;
                    frame.functionInvocation = invocationId;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    strand.frames.push(frame);
                    strand.resumeIndex++;
                    continue;
                }
                case 2:
                    break;
            }
            return result;
        }
        return result;
    }

    /**
     * Stores the client argument in the client field and returns null. Nothing here yields, so
     * states 0 to 2 finish in one pass.
     */
    public Object init(Strand strand, BObject client) {
        Object result = null;
        int state = 0;
        boolean loop = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocationId;

        if (strand.resumeIndex <= 0) {
            invocationId = strand.functionInvocation++;
        } else {
            strand.resumeIndex--;
            $frame$Caller_init frame = ($frame$Caller_init) strand.frames.pop();
            result = frame._1;
            client = frame._2;
            state = frame.state;
            invocationId = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop) {
            loop = false;
            switch (state) {
                case 0: {
                    // setOnInitialization writes through set(String, BString, Object) and skips
                    // checkFieldUpdate, so the first value is stored without the update check that
                    // set(BString, Object) performs.
                    setOnInitialization($_string_constants_0.$bString5, client);
                    result = null;
                }
                case 1:
                    break;
                case 2:
                    break;
                // Frame saving for any other state: the frame is pushed and the loop ends because
                // loop is already false.
                default: {
                    $frame$Caller_init frame = new $frame$Caller_init();
                    frame._1 = result;
                    frame._2 = client;
                    frame.state = state;
                    frame.functionInvocation = invocationId;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    strand.frames.push(frame);
                    strand.resumeIndex++;
                    continue;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * The runtime type is kept by AbstractObjectValue; client stays null until init runs.
     */
    public $value$Caller(Type type) {
        super(type);
    }

	/**
	 * Name-based dispatcher used by $init$ and by external callers. Each case unpacks args by
	 * position and casts them, so a short array raises ArrayIndexOutOfBoundsException and a wrong
	 * type raises ClassCastException before the target method runs.
	 */
	@Override
	public Object call(Strand strand, java.lang.String funcName, Object[] args) {
		switch (funcName) {
			case "append":
				return append(strand, (BString) args[0], args[1]);
			case "delete":
				return delete(strand, (BString) args[0]);
			case "rename":
				return rename(strand, (BString) args[0], (BString) args[1]);
			case "get":
				return get(strand, (BString) args[0]);
			case "put":
				return put(strand, (BString) args[0], args[1], args[2]);
			case "init":
				// init and $init$ run for their effect, and their callers always get null here
				// whatever those methods returned.
				init(strand, (BObject) args[0]);
				return null;
			case "list":
				return list(strand, (BString) args[0]);
			case "size":
				return size(strand, (BString) args[0]);
			case "mkdir":
				return mkdir(strand, (BString) args[0]);
			case "rmdir":
				return rmdir(strand, (BString) args[0]);
			case "isDirectory":
				return isDirectory(strand, (BString) args[0]);
			case "$init$":
				$init$(strand, (BObject) args[0]);
				return null;
			default:
				break;
		}
		
		// Any name not matched above, including one that differs only in letter case, ends in an
		// ErrorValue naming the method.
		throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
	}

	/**
	 * Unwraps the Ballerina string and defers to the String overload, so both forms share one
	 * lookup. Every forwarding operation fetches its client by this route.
	 */
	@Override
	public Object get(BString fieldName) {
		return get(fieldName.getValue());
	}

	public Object get(java.lang.String fieldName) {
		// Only client is recognised, and any other name throws. For example, get("size") fails
		// even though size is a method, because fields and methods are looked up separately.
		switch(fieldName) {
			case "client":
				return client;
			default:
				break;
		}

		throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
	}

	/**
	 * checkFieldUpdate runs before the write, so if it throws, client keeps its old value.
	 */
	@Override
	public void set(BString fieldName, Object value) {
		String name = fieldName.getValue();
		checkFieldUpdate(name, value);
		set(name, fieldName, value);
	}

	protected void set(java.lang.String fieldName, BString fieldNameBstring,
					   Object value) {
		// The value is cast to BObject before it is assigned, so a non-object value raises
		// ClassCastException and leaves client untouched.
		switch(fieldName) {
			case "client":
				client = (BObject) value;
				return;
			default:
				break;
		}

		// Unknown field names end here with an ErrorValue naming the field.
		throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
	}

	/**
	 * An initialisation-time write with no update check; init calls it, and an unknown name still
	 * throws from the switch in set.
	 */
	public void setOnInitialization(BString fieldName, Object value) {
		set(fieldName.getValue(), fieldName, value);
	}
}
