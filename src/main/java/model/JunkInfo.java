package model;

/**
 * One junk file found by the scan. Types: 0 install package, 1 temp file, 2 log, 3 ad file.
 */
public class JunkInfo {

    private final int type;
    private final long size;
    private final String path;
    private final String name;

    public JunkInfo(int type, long size, String path, String name) {
        this.type = type;
        this.size = size;
        this.path = path;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
