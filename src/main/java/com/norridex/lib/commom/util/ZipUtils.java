/*
 * Streams a zip archive entry by entry into a target folder, creating folders as it goes. Each
 * file's bytes are copied through one shared 8 KB buffer, and both streams are closed even when a
 * read or write throws.
 */
package com.norridex.lib.commom.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip files (the web-bundle update).
 */
public class ZipUtils {

    /**
     * Unpacks every entry of the zip file into outPathString, keeping the entries' folders.
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            ZipEntry zipEntry;
            byte[] buffer = new byte[8192];
            while ((zipEntry = inZip.getNextEntry()) != null) {
                File file = new File(outPathString + File.separator + zipEntry.getName());
                // Entries whose canonical path leaves the target folder, such as "../a.txt", are
                // skipped. The appended separator keeps a sibling folder like "out2" from passing
                // as "out".
                if (!file.getCanonicalPath().startsWith(new File(outPathString).getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here as well, since a file entry may come without its
                // own folder entry.
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    int len;
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            inZip.close();
        }
    }
}
