/*
 * Models a feed of forum questions. DataEntity holds a list of QuestionsEntity, and each question
 * carries author fields, counters, content, a list of image strings and a list of TopicsEntity.
 * All three nested classes are inner, non-static classes, so each instance needs an enclosing one:
 * a TopicsEntity needs a QuestionsEntity, which needs a DataEntity, which needs a ForumDynamicVO.
 * Each question can also hold a ForumDynamicImagesAdapter alongside its response values.
 */
package net.velrotia.owner.vo;

import java.util.List;

import net.velrotia.owner.adapter.ForumDynamicImagesAdapter;

/**
 * 圈子动态
 */
public class ForumDynamicVO extends AbsVO<ForumDynamicVO.DataEntity>{

    /**
     * Non-static, unlike the Data classes of the other response types in this package. Code that
     * constructs it reflectively must supply the outer ForumDynamicVO instance.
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
         * Here ownerCarId is a String, while the entities in AnswerPageVO use int. Values cannot
         * be copied between them without conversion.
         */
        public class QuestionsEntity {
            /**
             * 图片的adapter
            * */
            private ForumDynamicImagesAdapter dynamicImagesAdapter ;

            public ForumDynamicImagesAdapter getDynamicImagesAdapter() {
                return dynamicImagesAdapter;
            }

            /**
             * Holds whatever adapter the caller attaches. None is created in this class, so
             * getDynamicImagesAdapter returns null until this runs.
             */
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
            /**
             * Keeps the caller's list by reference, so later changes to it show through getTopics.
             */
            public void setTopics(List<TopicsEntity> topics) {
                this.topics = topics;
            }
            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            /**
             * Keeps the image strings as given. The class neither counts nor validates them, and
             * nothing links this list to the adapter field.
             */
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
            public void setId(int id) {
                this.id = id;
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
             * When never set, id, agreeCount, commentCount and ownerId read 0, and the strings and
             * lists read null.
             */
            private String createDate;
            private String content;
            private int id;
            private List<String> images;
            private int agreeCount;
            private int commentCount;
            private String ownerCarId;
            private String ownerCarName;
            private String ownerName;
            private int ownerId;
            private String ownerHeadImage;
            private List<TopicsEntity> topics;

            /**
             * A topic on a question, with an int id, a title and an image string. As an inner
             * class, each instance holds a reference to the QuestionsEntity it was created in.
             */
            public class TopicsEntity{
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
