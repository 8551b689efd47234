/*
 * Builds the InputContent record that the client's put and append hand to write in
 * external_functions, and supplies defaults for omitted arguments. The isFile flag tells write
 * which field to read: fileContent for a stream object, textContent for anything else.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The functions of the Client's source file.
 */
public class client_endpoint {

    /**
     * The InputContent record that put and append upload for a path and its content.
     */
    public static MapValue<BString, Object> getInputContent(Strand strand, BString path, Object content,
            Boolean compressInput) {
        MapValue<BString, Object> inputContent = external_functions.record("InputContent");
        inputContent.put(StringUtils.fromString("filePath"), path);
        // A byte stream is uploaded chunk by chunk; any other content as its text.
        boolean isFile = content instanceof BObject;
        inputContent.put(StringUtils.fromString("isFile"), isFile);
        if (isFile) {
            inputContent.put(StringUtils.fromString("fileContent"), content);
        } else {
            // String.valueOf turns a null content into the text null rather than failing.
            inputContent.put(StringUtils.fromString("textContent"), StringUtils.fromString(String.valueOf(content)));
        }
        // Stored as given; write zips only on exactly true, so a null flag means a plain upload.
        inputContent.put(StringUtils.fromString("compressInput"), compressInput);
        return inputContent;
    }

    /**
     * The default of getInputContent's compressInput: no compression.
     */
    public static Object $getInputContent_compressInput(Strand strand, BString path, Object content) {
        return false;
    }

    /**
     * The default of Client.put's compressionType: no compression.
     */
    public static Object $Client_Client_put_compressionType(Strand strand, BString path, Object content) {
        // Same default as the Caller's put, so both upload uncompressed when the type is left out.
        return StringUtils.fromString("NONE");
    }
}
