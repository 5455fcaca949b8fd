/*
 * File helpers: make a folder, change its mode through the chmod command, and copy one file to
 * another path.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtil {

    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also makes missing parent folders; its result is not checked.
            dir.mkdirs();
        }
    }

    public static void chmod(String mode, String path) {
        try {
            // waitFor blocks until the command ends; the exit status is not read, so only a
            // failure to start or wait is logged.
            Runtime.getRuntime().exec(new String[]{"chmod", mode, path}).waitFor();
        } catch (IOException | InterruptedException e) {
            Logger.e("FileCopyUtil", e.toString());
        }
    }

    public static boolean copyFile(String from, String to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1; both streams are closed by
            // try-with-resources, and any IOException, such as a missing target folder, gives
            // false.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Logger.e("FileCopyUtil", e.toString());
            return false;
        }
    }
}
