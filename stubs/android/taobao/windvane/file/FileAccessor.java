// Stand-in for the WindVane web container's file access (not served): whole-file writes.
package android.taobao.windvane.file;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class FileAccessor {

    /** Writes the buffer's remaining bytes as the whole file, making its folders. */
    public static boolean write(File file, ByteBuffer data) throws NotEnoughSpace {
        file.getParentFile().mkdirs();
        if (file.getParentFile().getUsableSpace() < data.remaining()) {
            throw new NotEnoughSpace(file.getPath());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
