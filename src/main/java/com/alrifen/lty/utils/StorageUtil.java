/*
 * Resolves the app's private storage folders through Context.getDir, which creates a folder when
 * it is missing, and offers helpers to remove one song, wipe several content folders, list
 * downloaded song IDs and copy a stream into a file. Songs are stored as plain files named by
 * their ID, so rmSong and getDownloadedSongIds rely on that naming. Wiping goes through
 * deleteDirectory, which recurses into subfolders and uses deleteFile for plain files, removing
 * each folder only after its contents.
 */
package com.alrifen.lty.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 存储
 */

public class StorageUtil {

    /**
     * Each getter returns the same path on every call, and getDir recreates a folder that
     * clearDongAndLyricsDir removed.
     */
    public static File getSongsDir(Context context) {
        return context.getDir("Songs", Context.MODE_PRIVATE);
    }

    public static File getNewSongsDir(Context context) {
        return context.getDir("NewSongs", Context.MODE_PRIVATE);
    }

    public static File getLyricsDir(Context context) {
        return context.getDir("Lyrics", Context.MODE_PRIVATE);
    }

    public static File getNewLyricsDir(Context context) {
        return context.getDir("NewLyrics", Context.MODE_PRIVATE);
    }

    public static File getPhotoDir(Context context) {
        return context.getDir("Photos", Context.MODE_PRIVATE);
    }


    public static File getCreativitySongDir(Context context) {
        return context.getDir("CreativitySong", Context.MODE_PRIVATE);
    }

    public static File getCreativityLyricDir(Context context) {
        return context.getDir("CreativityLyric", Context.MODE_PRIVATE);
    }

    public static File getCreativityVsqxDir(Context context) {
        return context.getDir("CreativityVsqx", Context.MODE_PRIVATE);
    }

    public static File getCameraPhotoDir(@Nonnull Context context) {
        return context.getDir("Camera", Context.MODE_PRIVATE);
    }

    /**
     * 移除歌曲
     *
     * @param context
     * @param songId
     */
    public static void rmSong(Context context, String songId) {
        // A missing file is not an error here, since the boolean from delete is ignored.
        File songFile = new File(getSongsDir(context), songId);
        songFile.delete();
    }

    /**
     * Photos, Camera, CreativitySong and CreativityVsqx are left untouched; each call stops on its
     * own failure without affecting the others.
     */
    public static void clearSongAndLyricsDir(Context context) {
        deleteDirectory(getSongsDir(context).getAbsolutePath());
        deleteDirectory(getLyricsDir(context).getAbsolutePath());

        deleteDirectory(getNewSongsDir(context).getAbsolutePath());
        deleteDirectory(getNewLyricsDir(context).getAbsolutePath());
        deleteDirectory(getCreativityLyricDir(context).getAbsolutePath());
    }

    /**
     * 删除单个文件
     *
     * @param filePath
     * @return 单个文件删除成功返回true，否则返回false
     */
    private static boolean deleteFile(String filePath) {
        // Directories and missing paths also yield false, not only failed deletes.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件夹以及文件夹下的文件
     *
     * @param filePath
     * @return 文件夹删除成功返回true, 否则返回false
     */
    private static boolean deleteDirectory(String filePath) {
        boolean flag = false;
        // java.io.File drops the trailing separator again, so the appended one does not change
        // which folder is opened.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path or a plain file returns false before anything is deleted.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Starting at true lets an empty folder be deleted.
        flag = true;

        File[] files = dirFile.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                // The first failed entry stops the loop, so the remaining entries and the folder
                // itself stay and false is returned.
                flag = deleteFile(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else if (file.isDirectory()) {
                // Recursion depth equals the nesting depth of the folder tree.
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            }

        }
        // The folder is removed last, only once every entry inside it is gone.
        if (flag && dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取已下载的歌曲ID
     *
     * @param context
     * @return
     */
    public static List<String> getDownloadedSongIds(Context context) {
        File dir = getSongsDir(context);
        List<String> ids;
        if (dir.exists() && dir.isDirectory()) {
            ids = new ArrayList<>();
            File[] files = dir.listFiles();
            for (File file : files) {
                // Only regular files count, so subfolders never appear as IDs; for files "a1" and
                // "b2" the list is ["a1", "b2"] in listFiles order.
                if (file.isFile()) {
                    ids.add(file.getName());
                }
            }
        } else {
            // This empty list is immutable, so callers must not add to it.
            ids = Collections.emptyList();
        }
        return ids;
    }

    public static boolean isCreativitySongDownloaded(Context context, String songId) {
        // The result depends only on whether a file named songId exists in the CreativityLyric
        // folder.
        File songSss = new File(getCreativityLyricDir(context), songId);
        return songSss.exists();
    }

    /**
     * Copies in 1024-byte chunks and always closes both streams, including the caller's input
     * stream. Returns true only after every byte was written and flushed. On failure the partial
     * file is deleted.
     */
    public static boolean writeFile(File file, InputStream inputStream) {
        OutputStream os = null;
        boolean res = false;
        try {
            // Opening truncates any existing file at this path.
            os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int hasRead;
            // Only hasRead bytes are written each pass, so a 2500-byte stream is written as 1024,
            // 1024 and 452 bytes.
            while ((hasRead = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, hasRead);
            }
            os.flush();
            res = true;
        } catch (Exception e) {
            // Any exception, including failure to open the file, lands here.
            if (file != null && file.exists()) {
                file.delete();
            }
            e.printStackTrace();
        } finally {
            // Each close catches its own IOException, so the input stream is still closed when
            // closing the output fails.
            closeStream(os);
            closeStream(inputStream);
        }
        return res;
    }

    private static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
