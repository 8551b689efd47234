/*
 * Carries out the FTP and SFTP work of the Client and the Listener on top of one shared Commons
 * VFS manager. initEndpoint and initListener must run first: they connect, turning the
 * configuration record into VFS options, and store the server's root or the watched folder in the
 * object, which every later call resolves its path against. Client calls return nil, a value or an
 * error value built by error. The listener also keeps its registered services and the listing from
 * its last poll; each poll lists the folder afresh, compares by path and passes the differences to
 * every service.
 */
package ballerina.ftp._2;

import ballerina.ftp._2.creators.$_objects;
import ballerina.ftp._2.creators.$_records;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.cache.NullFilesCache;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;
import org.apache.commons.vfs2.impl.DefaultFileSystemManager;
import org.apache.commons.vfs2.provider.UriParser;
import org.apache.commons.vfs2.provider.ftp.FtpFileProvider;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.sftp.IdentityInfo;
import org.apache.commons.vfs2.provider.sftp.SftpFileProvider;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The external functions of the Client and the Listener, done on the server through Commons VFS.
 * Each failure is returned as an error value that names its cause.
 */
public class external_functions {

    /**
     * Resolves each path anew, so that what a poll or a size reads is the server's state now.
     */
    private static final DefaultFileSystemManager MANAGER = createManager();

    /**
     * Only the ftp and sftp schemes are registered; a failure while setting up is thrown from the
     * static initializer, which leaves the whole class unusable.
     */
    private static DefaultFileSystemManager createManager() {
        DefaultFileSystemManager manager = new DefaultFileSystemManager();
        try {
            manager.addProvider("ftp", new FtpFileProvider());
            manager.addProvider("sftp", new SftpFileProvider());
            // With no cache, every resolveFile gives a new FileObject rather than one kept from an
            // earlier call.
            manager.setFilesCache(new NullFilesCache());
            // init comes after the providers and the cache are set, so the manager starts with
            // both in place.
            manager.init();
        } catch (FileSystemException e) {
            throw new IllegalStateException(e);
        }
        return manager;
    }

    /**
     * Connects to the server that a ClientConfiguration or ListenerConfiguration names and logs in
     * with its auth, giving the server's root folder.
     */
    static FileObject connect(Map<?, ?> config) throws FileSystemException {
        // A missing protocol fails here with NullPointerException; the record defaults give ftp.
        String protocol = field(config, "protocol").toString();
        FileSystemOptions options = new FileSystemOptions();
        Map<?, ?> auth = (Map<?, ?>) field(config, "auth");
        // auth and its credentials are both optional: without credentials no authenticator is set,
        // and a missing password is passed on as null.
        Map<?, ?> credentials = auth == null ? null : (Map<?, ?>) field(auth, "credentials");
        if (credentials != null) {
            Object password = field(credentials, "password");
            DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(options, new StaticUserAuthenticator(
                    null, field(credentials, "username").toString(), password == null ? null : password.toString()));
        }
        if (protocol.equals("sftp")) {
            SftpFileSystemConfigBuilder sftp = SftpFileSystemConfigBuilder.getInstance();
            // Paths start at the server's root, not the login user's home folder; the FTP branch
            // sets the same.
            sftp.setUserDirIsRoot(options, false);
            // Only the SFTP channel is used: no commands are run on the server.
            sftp.setDisableDetectExecChannel(options, true);
            Map<?, ?> privateKey = auth == null ? null : (Map<?, ?>) field(auth, "privateKey");
            if (privateKey != null) {
                Object password = field(privateKey, "password");
                // The key's passphrase goes to VFS as UTF-8 bytes, or null for a key without one.
                sftp.setIdentityProvider(options, new IdentityInfo(new File(field(privateKey, "path").toString()),
                        password == null ? null : password.toString().getBytes(StandardCharsets.UTF_8)));
            }
            // The method names are joined with commas, so the default list becomes
            // publickey,password.
            Object[] methods = auth == null ? null : (Object[]) field(auth, "preferredMethods");
            if (methods != null) {
                List<String> names = new ArrayList<>();
                for (Object method : methods) {
                    names.add(method.toString());
                }
                sftp.setPreferredAuthentications(options, String.join(",", names));
            }
        } else {
            FtpFileSystemConfigBuilder.getInstance().setUserDirIsRoot(options, false);
            // Passive mode has the client open the data connections.
            FtpFileSystemConfigBuilder.getInstance().setPassiveMode(options, true);
        }
        String url = protocol + "://" + field(config, "host") + ":" + field(config, "port") + "/";
        return MANAGER.resolveFile(url, options);
    }

    /**
     * Record keys are BStrings, so the name is converted first; a plain String key would not
     * match.
     */
    static Object field(Map<?, ?> record, String name) {
        return record.get(StringUtils.fromString(name));
    }

    @SuppressWarnings("unchecked")
    static MapValue<BString, Object> record(String typeName) {
        // The double cast only changes the generic type of the created record.
        return (MapValue<BString, Object>) (MapValue<?, ?>) $_records.createRecordValue(typeName);
    }

    /**
     * An error whose message is what failed, then each cause in turn.
     */
    static ErrorValue error(String message, Throwable cause) {
        StringBuilder text = new StringBuilder(message);
        // Walks the cause chain, adding each message after a colon unless the text already
        // contains it, even inside a longer message. Example: message Could not read a.txt with a
        // cause x that wraps another x gives Could not read a.txt: x.
        for (Throwable next = cause; next != null; next = next.getCause()) {
            if (next.getMessage() != null && text.indexOf(next.getMessage()) < 0) {
                text.append(": ").append(next.getMessage());
            }
        }
        return new ErrorValue(StringUtils.fromString(text.toString()));
    }

    static FileObject resolve(BObject clientEndpoint, BString path) throws FileSystemException {
        // Encoding keeps a % in the path from being read as an escape; listing and write decode
        // names back the same way.
        return (($value$Client) clientEndpoint).root.resolveFile(UriParser.encode(path.getValue()));
    }

    public static Object initEndpoint(Strand strand, BObject clientEndpoint, MapValueImpl config) {
        // The root is replaced only when connect succeeds, so a failed connect leaves the object
        // as it was.
        try {
            (($value$Client) clientEndpoint).root = connect(config);
            return null;
        } catch (FileSystemException e) {
            return error("Could not connect to the server", e);
        }
    }

    public static Object put(Strand strand, BObject clientEndpoint, MapValueImpl inputContent) {
        // false opens the file for overwriting, so put replaces what was there.
        return write(strand, clientEndpoint, inputContent, false);
    }

    public static Object append(Strand strand, BObject clientEndpoint, MapValueImpl inputContent) {
        // true opens the file for appending, so its content stays and the upload follows it.
        return write(strand, clientEndpoint, inputContent, true);
    }

    /**
     * Uploads an InputContent: its text, or each chunk of its byte stream, zipped into one entry
     * named after the file when compressInput is set.
     */
    private static Object write(Strand strand, BObject clientEndpoint, Map<?, ?> inputContent, boolean append) {
        BString path = (BString) field(inputContent, "filePath");
        // Both the stream and the file are closed on every exit, the early return of a stream
        // error included.
        try (FileObject file = resolve(clientEndpoint, path);
             OutputStream out = file.getContent().getOutputStream(append)) {
            ZipOutputStream zip = null;
            OutputStream target = out;
            if (Boolean.TRUE.equals(field(inputContent, "compressInput"))) {
                zip = new ZipOutputStream(out);
                // The single entry takes the file's decoded base name: a compressed upload to
                // dir/report.txt writes an archive holding report.txt.
                zip.putNextEntry(new ZipEntry(UriParser.decode(file.getName().getBaseName())));
                target = zip;
            }
            if (Boolean.TRUE.equals(field(inputContent, "isFile"))) {
                BObject stream = (BObject) field(inputContent, "fileContent");
                // Calls next on the stream object until it gives nil, as byte_stream does at the
                // end of a file; each entry is a record whose value field holds the bytes.
                for (Object entry = stream.call(strand, "next", new Object[0]); entry != null;
                        entry = stream.call(strand, "next", new Object[0])) {
                    if (entry instanceof BError) {
                        // A stream error stops the upload and is returned as it is.
                        return entry;
                    }
                    target.write((byte[]) field((Map<?, ?>) entry, "value"));
                }
                // Closes the source stream once it has run dry.
                stream.call(strand, "close", new Object[0]);
            } else {
                // Text goes out as UTF-8 bytes.
                target.write(field(inputContent, "textContent").toString().getBytes(StandardCharsets.UTF_8));
            }
            if (zip != null) {
                // finish writes the archive's closing data without closing out, leaving that to
                // the try block.
                zip.finish();
            }
            return null;
        } catch (IOException e) {
            return error("Could not write " + path, e);
        }
    }

    public static Object delete(Strand strand, BObject clientEndpoint, BString path) {
        try (FileObject file = resolve(clientEndpoint, path)) {
            // Only files are deleted here: a folder or a missing path gets this error, and folders
            // go through rmdir.
            if (!file.isFile()) {
                return new ErrorValue(StringUtils.fromString("Could not delete " + path + ": no such file"));
            }
            file.delete();
            return null;
        } catch (FileSystemException e) {
            return error("Could not delete " + path, e);
        }
    }

    public static Object list(Strand strand, BObject clientEndpoint, BString path) {
        try (FileObject folder = resolve(clientEndpoint, path)) {
            // A path that is not a folder fails in getChildren and comes back as an error.
            return listing(folder).values().toArray(new MapValue[0]);
        } catch (FileSystemException e) {
            return error("Could not list " + path, e);
        }
    }

    /**
     * A FileInfo record for each entry of a folder, by path.
     */
    static Map<String, MapValue<BString, Object>> listing(FileObject folder) throws FileSystemException {
        // Keyed by decoded path so that poll can compare two listings; the LinkedHashMap keeps the
        // server's order.
        Map<String, MapValue<BString, Object>> files = new LinkedHashMap<>();
        for (FileObject child : folder.getChildren()) {
            MapValue<BString, Object> info = record("FileInfo");
            String childPath = child.getName().getPathDecoded();
            info.put(StringUtils.fromString("path"), StringUtils.fromString(childPath));
            info.put(StringUtils.fromString("name"),
                    StringUtils.fromString(UriParser.decode(child.getName().getBaseName())));
            // Folders get size 0 without asking the server for one.
            info.put(StringUtils.fromString("size"), child.isFile() ? child.getContent().getSize() : 0L);
            // Milliseconds since the epoch, as VFS gives them.
            info.put(StringUtils.fromString("lastModifiedTimestamp"), child.getContent().getLastModifiedTime());
            info.put(StringUtils.fromString("isFolder"), child.isFolder());
            info.put(StringUtils.fromString("isFile"), child.isFile());
            files.put(childPath, info);
        }
        return files;
    }

    public static Object size(Strand strand, BObject clientEndpoint, BString path) {
        try (FileObject file = resolve(clientEndpoint, path)) {
            return file.getContent().getSize();
        } catch (FileSystemException e) {
            return error("Could not get the size of " + path, e);
        }
    }

    public static Object mkdir(Strand strand, BObject clientEndpoint, BString path) {
        try (FileObject folder = resolve(clientEndpoint, path)) {
            // createFolder also makes any missing parent folders and does nothing when the folder
            // already exists.
            folder.createFolder();
            return null;
        } catch (FileSystemException e) {
            return error("Could not make the folder " + path, e);
        }
    }

    public static Object rmdir(Strand strand, BObject clientEndpoint, BString path) {
        try (FileObject folder = resolve(clientEndpoint, path)) {
            if (!folder.isFolder()) {
                return new ErrorValue(StringUtils.fromString("Could not remove " + path + ": no such folder"));
            }
            // delete returns false, without throwing, when the folder still has entries.
            if (!folder.delete()) {
                return new ErrorValue(StringUtils.fromString("Could not remove " + path + ": the folder is not empty"));
            }
            return null;
        } catch (FileSystemException e) {
            return error("Could not remove the folder " + path, e);
        }
    }

    public static Object isDirectory(Strand strand, BObject clientEndpoint, BString path) {
        try (FileObject file = resolve(clientEndpoint, path)) {
            // A missing path gives false rather than an error.
            return file.isFolder();
        } catch (FileSystemException e) {
            return error("Could not check " + path, e);
        }
    }

    public static Object rename(Strand strand, BObject clientEndpoint, BString path, BString newPath) {
        try (FileObject file = resolve(clientEndpoint, path); FileObject target = resolve(clientEndpoint, newPath)) {
            // moveTo deletes what stands at newPath before it renames, so keep it when nothing can take its place.
            if (!file.exists()) {
                return new ErrorValue(StringUtils.fromString("Could not rename " + path + ": no such file or folder"));
            }
            // A file or an empty folder at newPath is replaced by the move; a folder with entries
            // stays and is reported.
            if (target.isFolder() && target.getChildren().length > 0) {
                return new ErrorValue(StringUtils.fromString(
                        "Could not rename " + path + " to " + newPath + ": the folder is not empty"));
            }
            file.moveTo(target);
            return null;
        } catch (FileSystemException e) {
            return error("Could not rename " + path + " to " + newPath, e);
        }
    }

    /**
     * Connects to the listener's server and resolves the folder that it watches.
     */
    public static Object initListener(Strand strand, BObject listener, MapValueImpl config) {
        // The watched folder is resolved under the server's root from the configured path, encoded
        // as client paths are; the default path / watches the root itself.
        try {
            (($value$Listener) listener).folder =
                    connect(config).resolveFile(UriParser.encode(field(config, "path").toString()));
            return null;
        } catch (FileSystemException e) {
            return error("Could not connect to the server", e);
        }
    }

    /**
     * Services are kept in the listener's collection, and poll calls each one in it.
     */
    public static Object register(Strand strand, BObject listener, BObject service) {
        (($value$Listener) listener).services.add(service);
        return null;
    }

    public static Object deregister(Strand strand, BObject listener, BObject service) {
        (($value$Listener) listener).services.remove(service);
        return null;
    }

    /**
     * Lists the watched folder and, when entries were added or deleted since the last poll, calls
     * each service's onFileChange with a WatchEvent and a Caller around a Client of the same
     * server. An error that a service throws is returned once every service has been called.
     */
    public static Object poll(Strand strand, BObject listener) {
        $value$Listener ftpListener = ($value$Listener) listener;
        Map<String, MapValue<BString, Object>> files;
        try {
            // Resolved anew, so that nothing that an earlier poll read is taken for the server's state.
            FileObject folder = ftpListener.folder;
            files = listing(folder.getFileSystem().resolveFile(folder.getName()));
        } catch (FileSystemException e) {
            // A failed poll leaves the last listing in place, so the next poll that succeeds still
            // compares against it.
            return error("Could not poll " + ftpListener.folder.getName().getPath(), e);
        }
        // Only paths are compared, so a file whose size or time changed in place is in neither
        // list. Example: last listing a and b, new listing b and c gives added c and deleted a;
        // added follows the new listing's order, deleted the old one's.
        List<MapValue<BString, Object>> added = new ArrayList<>();
        files.forEach((path, info) -> {
            if (!ftpListener.files.containsKey(path)) {
                added.add(info);
            }
        });
        List<BString> deleted = new ArrayList<>();
        for (String path : ftpListener.files.keySet()) {
            if (!files.containsKey(path)) {
                deleted.add(StringUtils.fromString(path));
            }
        }
        // Stored before any service runs, so the same changes are not reported again if a service
        // fails.
        ftpListener.files = files;
        // No event and no Client are made when nothing changed.
        if (added.isEmpty() && deleted.isEmpty()) {
            return null;
        }
        MapValue<BString, Object> event = record("WatchEvent");
        event.put(StringUtils.fromString("addedFiles"), added.toArray(new MapValue[0]));
        event.put(StringUtils.fromString("deletedFiles"), deleted.toArray(new BString[0]));
        Map<?, ?> config = (Map<?, ?>) ftpListener.config;
        MapValue<BString, Object> clientConfig = record("ClientConfiguration");
        // Only the connection fields are copied; path and pollingInterval belong to the listener
        // alone.
        for (String name : new String[]{"protocol", "host", "port", "auth"}) {
            clientConfig.put(StringUtils.fromString(name), field(config, name));
        }
        BObject caller;
        try {
            // A new Client and Caller are made for every poll with changes, and all services share
            // them; an error while making them is returned before any service is called.
            BObject client = $_objects.createObjectValue("Client", null, strand, null, new Object[]{clientConfig});
            caller = $_objects.createObjectValue("Caller", null, strand, null, new Object[]{client});
        } catch (BError e) {
            return e;
        }
        BError panic = null;
        // Every service is called even after one panics; only the last panic is kept and returned.
        for (BObject service : ftpListener.services) {
            try {
                service.call(strand, "onFileChange", new Object[]{event, caller});
            } catch (BError e) {
                panic = e;
            }
        }
        return panic;
    }
}
