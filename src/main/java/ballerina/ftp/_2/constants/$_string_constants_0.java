package ballerina.ftp._2.constants;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

/**
 * String constants of the module's code.
 */
public class $_string_constants_0 {

    /** The name of the Caller's field that holds its client. */
    public static final BString $bString5 = StringUtils.fromString("client");
    /** The source file of the Caller, as reported to observation. */
    public static final BString $bString6 = StringUtils.fromString("caller.bal");
}
