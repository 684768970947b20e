/*
 * Holds one entry of the main page's kvInfo array: its kvId, kvType, a description, a cover path
 * and a targetId. Setters store values as given with no checks, so unset fields stay null, and
 * getters return them unchanged.
 */
package com.alrifen.lty.model.mainpage;

public class KvInfo {
    private String kvType;

    private String description;

    private String kvId;

    private String coverPath;

    private String targetId;

    public String getKvType() {
        return kvType;
    }

    public void setKvType(String kvType) {
        this.kvType = kvType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKvId() {
        return kvId;
    }

    public void setKvId(String kvId) {
        this.kvId = kvId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Prints all five fields under the label ClassPojo; null fields print as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [kvType = " + kvType + ", description = " + description + ", kvId = " + kvId + ", coverPath = " + coverPath + ", targetId = " + targetId + "]";
    }
}
