/*
 * Deletes files from a directory in comparator order until no more than a target count remain,
 * optionally limited to the names a filter accepts.
 */
package exam.support;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

public final class FileCacheTrimmer {
    public static final FilenameFilter ACCEPT_ALL = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return true;
        }
    };

    public static int trimFiles(File dir, int dest, Comparator<File> comparator) {
        return trimFilesMatching(dir, ACCEPT_ALL, dest, comparator);
    }

    /**
     * Deletes files in sort order until at most {@code dest} remain; returns the remaining count.
     */
    public static int trimFilesMatching(File dir, FilenameFilter filter, int dest, Comparator<File> comparator) {
        File[] files = dir.listFiles(filter);
        // listFiles returns null when dir is not a readable directory, and that case reports zero
        // remaining.
        if (files == null) {
            return 0;
        }
        int cnt = files.length;
        Arrays.sort(files, comparator);
        for (File file : files) {
            // Files that sort first are deleted first; with 5 files and dest 3, the first two are
            // deleted and 3 is returned.
            if (cnt <= dest) {
                return cnt;
            }
            file.delete();
            // The count drops even when delete fails, so the result counts attempts rather than
            // confirmed deletions.
            cnt--;
        }
        return cnt;
    }
}
