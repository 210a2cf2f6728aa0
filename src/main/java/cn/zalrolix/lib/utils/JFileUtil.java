/*
 * File helpers on java.io.File. The delete methods resolve paths through getFileByPath and share
 * the recursive deleteFile; the create and write methods first make the parent directory through
 * createOrExistsDir.
 */
package cn.zalrolix.lib.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class JFileUtil {

    public static File getFileByPath(String filePath) {
        // A path rejected by JStringUtil.isNull gives null, which deleteFile treats as nothing to
        // delete.
        return JStringUtil.isNull(filePath) ? null : new File(filePath);
    }

    /**
     * 目录存在或创建成功时返回true
     */
    public static boolean createOrExistsDir(File dir) {
        // An existing plain file at this path returns false rather than being replaced.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /**
     * 删除旧文件后创建新文件
     */
    public static boolean createFileByDeleteOldFile(File file) {
        if (file == null || (file.exists() && !file.delete())) {
            return false;
        }
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 删除目录及其中所有文件
     */
    public static boolean deleteDir(String dirPath) {
        return deleteFile(getFileByPath(dirPath));
    }

    public static boolean deleteFileForPath(String filePath) {
        return deleteFile(getFileByPath(filePath));
    }

    /**
     * Depth-first: children go before the directory, since File.delete fails on a non-empty
     * directory. The result comes only from the final delete, so a child that could not be removed
     * shows up as false there.
     */
    private static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static void writeFile(String path, byte[] data) throws IOException {
        File file = new File(path);
        // Its result is ignored; a missing directory surfaces as FileNotFoundException from the
        // stream.
        createOrExistsDir(file.getParentFile());
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(data);
        }
    }

    /**
     * 将输入流写入文件，写完关闭输入流
     */
    public static boolean writeFileFromIS(File file, InputStream is, boolean append) {
        if (file == null || is == null || !createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try (InputStream in = is; OutputStream os = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
