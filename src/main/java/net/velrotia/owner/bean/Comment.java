/*
 * Holds one review as a mutable bean. The seven-argument constructor fills the fields a new review
 * needs: the two scores, text, shop, owner, order and image list. The other fields, such as id,
 * owner name, review time, avatar and the three review scores, are filled only through setters.
 * Every getter and setter reads or writes one field directly, with no checks or copies.
 */
package net.velrotia.owner.bean;

import java.util.List;

/**
 * Description : 评论Bean类
 */
public class Comment {
    private long id;

    private String ownerId;
    private String serviceShopId;
    private String ownerName;
    private String reviewTime;
    private String avatar;//车主头像
    private String content;
    private String serviceOrderId;

    /**
     * The three review-score fields are separate from serviceScore and techScore. The constructor
     * never sets them, so on a constructed comment they stay 0 until a setter runs.
     */
    private int totalReviewScore;
    private int serviceReviewScore;
    private int techReviewScore;
    private int serviceScore;
    private int techScore;
    private List<String> imageUrls;

    /**
     * Leaves every field at its default: strings and the list are null, and the id and scores are
     * 0.
     */
    public Comment() {
    }

    /**
     * Fields it does not take, including id, stay 0 or null. imageUrls keeps the caller's own
     * list, so later changes to that list show through getImageUrls.
     */
    public Comment(int serviceScore, int techScore, String content, String serviceShopId, String ownerId, String serviceOrderId, List<String> imageUrls) {
        this.serviceScore = serviceScore;
        this.techScore = techScore;
        this.content = content;
        this.serviceShopId = serviceShopId;
        this.ownerId = ownerId;
        this.serviceOrderId = serviceOrderId;
        this.imageUrls = imageUrls;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public int getTotalReviewScore() {
        return totalReviewScore;
    }

    /**
     * The parameter is named reviewScore but it writes totalReviewScore. Nothing here computes a
     * total from the other scores.
     */
    public void setTotalReviewScore(int reviewScore) {
        this.totalReviewScore = reviewScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public int getTechScore() {
        return techScore;
    }

    public void setTechScore(int techScore) {
        this.techScore = techScore;
    }

    public String getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(String serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getServiceReviewScore() {
        return serviceReviewScore;
    }

    public void setServiceReviewScore(int serviceReviewScore) {
        this.serviceReviewScore = serviceReviewScore;
    }

    public int getTechReviewScore() {
        return techReviewScore;
    }

    public void setTechReviewScore(int techReviewScore) {
        this.techReviewScore = techReviewScore;
    }

}
