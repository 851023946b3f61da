/*
 * Describes a page of answers as the payload of the generic base response. DataEntity holds the
 * answer list, and each AnswersEntity holds its author, car, text, date and counters plus its own
 * list of CommentsEntity replies. Data flows only downward, from the response to its answers to
 * their comments. Each level is a plain bean whose getters hand back the very objects that were
 * set, so changing a returned list changes the stored one.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

/**
 * Binds the generic base type to DataEntity, so the payload of this response is the answer-list
 * wrapper below.
 */
public class AnswerPageVO extends AbsVO<AnswerPageVO.DataEntity> {


    /**
     * Static nested class, so instances can be made without an AnswerPageVO; answers stays null
     * until setAnswers is called.
     */
    public static class DataEntity {
        private List<AnswersEntity> answers;

        public void setAnswers(List<AnswersEntity> answers) {
            this.answers = answers;
        }

        public List<AnswersEntity> getAnswers() {
            return answers;
        }

        /**
         * One answer; field names mirror the keys in the sample below, and each int field reads 0
         * until a value is assigned.
         */
        public static class AnswersEntity {
            /**
             * ownerId : 1
             * ownerName : 车主姓名
             * ownerHeadImage : 车主头像
             * ownerCarId : 1
             * ownerCarName : 丰田卡罗拉
             * id : 3
             * createDate : 2015-11-30
             * content : 问题的回答
             * agreeCount : 10
             * commentCount : 5
             */

            private int ownerId;
            private String ownerName;
            /**
             * Author avatar as a string, per the sample, stored as given with no checks.
             */
            private String ownerHeadImage;
            private int ownerCarId;
            private String ownerCarName;
            private int id;
            /**
             * Kept as raw text with no parsing; the answer sample carries only a day, while the
             * nested comment sample also carries a time of day.
             */
            private String createDate;
            private String content;
            /**
             * agreeCount and commentCount are plain ints with no link to each other or to the
             * comments list; nothing here checks that commentCount matches comments.size().
             */
            private int agreeCount;
            private int commentCount;

            /**
             * totalComment is a separate counter from commentCount and is not among the sample
             * keys; each is read and written on its own.
             */
            public int getTotalComment() {
                return totalComment;
            }

            public void setTotalComment(int totalComment) {
                this.totalComment = totalComment;
            }

            private int totalComment;

            /**
             * Replies to this answer, null until setComments runs; getComments returns this same
             * list, not a copy.
             */
            private List<CommentsEntity> comments;

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public void setOwnerHeadImage(String ownerHeadImage) {
                this.ownerHeadImage = ownerHeadImage;
            }

            public void setOwnerCarId(int ownerCarId) {
                this.ownerCarId = ownerCarId;
            }

            public void setOwnerCarName(String ownerCarName) {
                this.ownerCarName = ownerCarName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setComments(List<CommentsEntity> comments) {
                this.comments = comments;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getOwnerHeadImage() {
                return ownerHeadImage;
            }

            public int getOwnerCarId() {
                return ownerCarId;
            }

            public String getOwnerCarName() {
                return ownerCarName;
            }

            public int getId() {
                return id;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getContent() {
                return content;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public List<CommentsEntity> getComments() {
                return comments;
            }

            /**
             * One reply under an answer; it repeats the author and car fields of AnswersEntity but
             * has no counters and no further nesting.
             */
            public static class CommentsEntity {
                /**
                 * ownerId : 1
                 * ownerName : 车主姓名
                 * ownerHeadImage : 车主头像
                 * ownerCarId : 1
                 * ownerCarName : 丰田卡罗拉
                 * id : 1
                 * createDate : 2015-11-30 12:12
                 * content : 回防-作者
                 */

                private int ownerId;
                private String ownerName;
                private String ownerHeadImage;
                /**
                 * Held as int here, while ForumDynamicVO's question entity keeps ownerCarId as a
                 * String, so values moved between the two need conversion.
                 */
                private int ownerCarId;
                private String ownerCarName;
                private int id;
                private String createDate;
                private String content;

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public void setOwnerHeadImage(String ownerHeadImage) {
                    this.ownerHeadImage = ownerHeadImage;
                }

                public void setOwnerCarId(int ownerCarId) {
                    this.ownerCarId = ownerCarId;
                }

                public void setOwnerCarName(String ownerCarName) {
                    this.ownerCarName = ownerCarName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public String getOwnerHeadImage() {
                    return ownerHeadImage;
                }

                public int getOwnerCarId() {
                    return ownerCarId;
                }

                public String getOwnerCarName() {
                    return ownerCarName;
                }

                public int getId() {
                    return id;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
