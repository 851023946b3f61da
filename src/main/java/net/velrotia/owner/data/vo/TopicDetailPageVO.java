/*
 * Models one page of questions under a topic as plain getter/setter holders: the outer class binds
 * AbsVO's type parameter to DataEntity, DataEntity holds the page's question list, and each
 * QuestionsEntity carries one question's author, car, text, images and counts. Nothing here
 * validates or derives values, so every field keeps whatever its setter last received, with
 * defaults of 0 and null. Its QuestionsEntity is a separate type from the one nested in
 * TopicDetailVO and has no ownerHeadImage or topics fields, so items of the two cannot share one
 * typed list.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

/**
 * 话题问题分页VO
 */
public class TopicDetailPageVO extends AbsVO<TopicDetailPageVO.DataEntity> {

    /**
     * A fresh DataEntity has a null questions list, so callers must check it before iterating.
     */
    public static class DataEntity {
        /**
         * questions : 本页问题，缺省时为 null
         */

        private List<QuestionsEntity> questions;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<QuestionsEntity> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsEntity> questions) {
            this.questions = questions;
        }

        /**
         * 话题下的问题
         */
        public static class QuestionsEntity {
            /**
             * id : 问题id
             * ownerId : 车主id
             * ownerName : 车主姓名
             * ownerCarId : 车主车型id
             * ownerCarName : 车主车型名称
             * createDate : 提问日期
             * content : 问题内容
             * images : 图片地址，没有图片时可能为 null
             * agreeCount : 点赞数
             * commentCount : 回答数
             */

            private int id;
            private int ownerId;
            private String ownerName;
            /**
             * ownerId is an int while ownerCarId is a String, so the two ids are compared and
             * passed in different forms.
             */
            private String ownerCarId;
            private String ownerCarName;
            private String createDate;
            private String content;
            private List<String> images;
            /**
             * Both counts are primitive ints, so a value that was never set reads as 0 rather than
             * null.
             */
            private int agreeCount;
            private int commentCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getOwnerCarId() {
                return ownerCarId;
            }

            public void setOwnerCarId(String ownerCarId) {
                this.ownerCarId = ownerCarId;
            }

            public String getOwnerCarName() {
                return ownerCarName;
            }

            public void setOwnerCarName(String ownerCarName) {
                this.ownerCarName = ownerCarName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }
        }
    }
}
