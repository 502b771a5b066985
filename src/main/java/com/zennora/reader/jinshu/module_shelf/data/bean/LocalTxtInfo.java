package com.zennora.reader.jinshu.module_shelf.data.bean;

/**
 * A row of the local-book import pages: a txt file (name without extension, size, modified time)
 * or a folder (with the number of its entries), whether it is on the shelf and whether it is
 * checked.
 */
public class LocalTxtInfo {
    private String name;
    private String path;
    private String size;
    private String modifyTime;
    private long originModifyTime;
    private boolean inBookShelf;
    private boolean checked;
    private boolean directory;
    private String localTxtNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getOriginModifyTime() {
        return originModifyTime;
    }

    public void setOriginModifyTime(long originModifyTime) {
        this.originModifyTime = originModifyTime;
    }

    public boolean isInBookShelf() {
        return inBookShelf;
    }

    public void setInBookShelf(boolean inBookShelf) {
        this.inBookShelf = inBookShelf;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public String getLocalTxtNumber() {
        return localTxtNumber;
    }

    public void setLocalTxtNumber(String localTxtNumber) {
        this.localTxtNumber = localTxtNumber;
    }
}
