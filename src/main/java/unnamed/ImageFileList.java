package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists and deletes the saved creations.
 */
public class ImageFileList {

    /**
     * The files in dir, oldest first (by time, then name). A missing or empty folder gives an
     * empty list.
     */
    public static ArrayList<String> listFiles(String dir) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                int byTime = Long.compare(f1.lastModified(), f2.lastModified());
                return byTime != 0 ? byTime : f1.getName().compareTo(f2.getName());
            }
        });
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
