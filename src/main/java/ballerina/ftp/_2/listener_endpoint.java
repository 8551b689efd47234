/*
 * Supplies the default for the name argument of Listener.attach, which is null whatever service is
 * passed.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The functions of the Listener's source file.
 */
public class listener_endpoint {

    /**
     * The default of Listener.attach's name: no name.
     */
    public static Object $Listener_Listener_attach_name(Strand strand, BObject service) {
        return null;
    }
}
