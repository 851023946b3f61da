/*
 * Holds a technician's profile as plain mutable fields, each read and written through a matching
 * getter and setter with no checks or derived values. Until a setter runs, numbers read as zero
 * and the strings and list read as null, so callers must handle those defaults.
 */
package net.velrotia.owner.bean;

import java.util.List;

public class Technician {

    /**
     * id
     */
    private int id;

    /**
     * yearDiff 年限
     */
    private int yearDiff;
    /**
     * vehicleMakes 擅长车系
     */
    private List<String> vehicleMakes;
    /**
     * reviewCount 评论数
     */
    private int reviewCount;
    /**
     * name 名字
     */
    private String name;

    private String skillTypeText;

    private int serviceCount;

    /**
     * skillLevelText and skillLevel are stored separately, and nothing here keeps the text in step
     * with the level value.
     */
    private String skillLevelText;
    private String avatar;
    private String skillLevel;
    /**
     * A float, so fractional scores are kept; no range is enforced.
     */
    private float reviewScore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYearDiff() {
        return yearDiff;
    }

    public void setYearDiff(int yearDiff) {
        this.yearDiff = yearDiff;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it show through this
     * object.
     */
    public List<String> getVehicleMakes() {
        return vehicleMakes;
    }

    /**
     * Stores the given list without copying it; passing null leaves the field null.
     */
    public void setVehicleMakes(List<String> vehicleMakes) {
        this.vehicleMakes = vehicleMakes;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkillTypeText() {
        return skillTypeText;
    }

    public void setSkillTypeText(String skillTypeText) {
        this.skillTypeText = skillTypeText;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getSkillLevelText() {
        return skillLevelText;
    }

    public void setSkillLevelText(String skillLevelText) {
        this.skillLevelText = skillLevelText;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSkillLevel() {
        return skillLevel;
    }

    public void setSkillLevel(String skillLevel) {
        this.skillLevel = skillLevel;
    }

    public float getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(float reviewScore) {
        this.reviewScore = reviewScore;
    }
}
