/*
 * A bare holder of public fields with no methods; it has more numbered slots than the other Caller
 * frames, all null until set.
 */
package ballerina.ftp._2.frames;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * The locals of $value$Caller.put, saved when its strand yields and restored when it resumes.
 */
public class $frame$Caller_put {

    public Object _1;
    public BString _2;
    public Object _3;
    public Object _4;
    public BString _5;
    public Object _7;
    public Object _9;
    public BObject _11;
    /**
     * Like the numbered locals, the $observability$ fields are carried across a yield.
     */
    public long $observability$startCol;
    public long $observability$startLine;
    public Object $observability$trappedError$0;
    public ErrorValue $observability$invocation$castedError;
    public BString $observability$fileName;
    public boolean $observability$invocation$isError;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
