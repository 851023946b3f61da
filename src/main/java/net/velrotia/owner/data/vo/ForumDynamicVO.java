/*
 * Describes a feed of forum questions as the payload of the generic base response. DataEntity
 * holds the question list, and each QuestionsEntity carries author, car, text, date, counters,
 * image strings and TopicsEntity tags. It can also hold an images adapter that callers attach
 * later. Unlike AnswerPageVO's static nested classes, all three nested classes here are inner
 * (non-static), so each instance is tied to an instance of its enclosing class.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

import net.velrotia.owner.adapter.ForumDynamicImagesAdapter;

/**
 * 圈子动态
 */
public class ForumDynamicVO extends AbsVO<ForumDynamicVO.DataEntity> {


    /**
     * Being inner, a DataEntity can only be created through an existing ForumDynamicVO, e.g.
     * outer.new DataEntity(); questions is null until set.
     */
    public class DataEntity {
        private List<QuestionsEntity> questions;

        public void setQuestions(List<QuestionsEntity> questions) {
            this.questions = questions;
        }

        public List<QuestionsEntity> getQuestions() {
            return questions;
        }

        /**
         * Inner class of DataEntity, so creating one needs a DataEntity instance; field names
         * follow the keys in the sample below.
         */
        public class QuestionsEntity {
            /**
             * ownerId : 车主id
             * ownerName : 车主姓名
             * ownerHeadImage : 车主头像
             * ownerCarId : 车主车型
             * ownerCarName : 丰田
             * id : 提问ID
             * content : 回答内容
             * createDate : 提问日期
             * commentCount : 回答数
             * agreeCount : 点赞数
             */

            private int ownerId;
            private String ownerName;
            private String ownerHeadImage;
            /**
             * Held as a String, while the answer and comment entities in AnswerPageVO keep
             * ownerCarId as int; values moved between them need conversion.
             */
            private String ownerCarId;
            private String ownerCarName;
            private int id;
            private String content;
            private String createDate;
            /**
             * commentCount and agreeCount are separate ints with no check against each other or
             * against any list here.
             */
            private int commentCount;
            private int agreeCount;
            /**
             * Circles this question is tagged with, per the TopicsEntity sample; null until set,
             * and the getter returns this same list.
             */
            private List<TopicsEntity> topics;
            /**
             * Images as plain strings, one per entry, null until set; getImages returns this same
             * list, so changes made by a caller show up here.
             */
            private List<String> images;

            /**
             * Not among the sample keys: an adapter the caller attaches to the question, null
             * until setDynamicImagesAdapter runs and read back unchanged through the getter.
             */
            private ForumDynamicImagesAdapter dynamicImagesAdapter;

            public ForumDynamicImagesAdapter getDynamicImagesAdapter() {
                return dynamicImagesAdapter;
            }

            public void setDynamicImagesAdapter(ForumDynamicImagesAdapter dynamicImagesAdapter) {
                this.dynamicImagesAdapter = dynamicImagesAdapter;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public void setOwnerCarId(String ownerCarId) {
                this.ownerCarId = ownerCarId;
            }

            public void setTopics(List<TopicsEntity> topics) {
                this.topics = topics;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setOwnerHeadImage(String ownerHeadImage) {
                this.ownerHeadImage = ownerHeadImage;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setOwnerCarName(String ownerCarName) {
                this.ownerCarName = ownerCarName;
            }

            public String getContent() {
                return content;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getOwnerCarId() {
                return ownerCarId;
            }

            public List<TopicsEntity> getTopics() {
                return topics;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public int getId() {
                return id;
            }
            public void setId(int id){
                this.id=id;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            public List<String> getImages() {
                return images;
            }

            public String getOwnerHeadImage() {
                return ownerHeadImage;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getOwnerCarName() {
                return ownerCarName;
            }

            /**
             * One circle tag with id, title and icon; inner class of QuestionsEntity, so creating
             * one needs a QuestionsEntity instance.
             */
            public class TopicsEntity {
                /**
                 * id : 圈子id
                 * title : 圈子标题
                 * image : 圈子图标
                 */

                private int id;
                private String title;
                private String image;

                public void setId(int id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
