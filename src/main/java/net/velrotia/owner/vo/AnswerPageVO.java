/*
 * Holds a page of answers as a three-level tree. The DataEntity keeps a list of AnswersEntity, and
 * each answer keeps its author fields, counters, content and its own list of CommentsEntity. Every
 * level is a static nested class with one getter and one setter per field, so each can be created
 * without an enclosing instance. No method computes or checks anything: values stay as set, lists
 * are kept by reference, and unset ints read as 0.
 */
package net.velrotia.owner.vo;

import java.util.List;

public class AnswerPageVO extends AbsVO<AnswerPageVO.DataEntity> {

    public static class DataEntity {

        /**
         * Keeps the caller's list itself, so later changes to that list show through getAnswers. A
         * null list is accepted and returned as is.
         */
        public void setAnswers(List<AnswersEntity> answers) {
            this.answers = answers;
        }

        public List<AnswersEntity> getAnswers() {
            return answers;
        }

        private List<AnswersEntity> answers;


        /**
         * One answer. Besides its author fields it has two separate comment counters, totalComment
         * and commentCount, and nothing here keeps them equal to each other or to comments.size().
         */
        public static class AnswersEntity {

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

            /**
             * Independent of setCommentCount and setComments. Setting a three-element comments
             * list leaves both counters at whatever was last set, or 0 if they were never set.
             */
            public void setTotalComment(int totalComment) {
                this.totalComment = totalComment;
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

            /**
             * The stored list may hold a different number of entries than either counter reports,
             * because no code here reconciles them.
             */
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

            public int getTotalComment() {
                return totalComment;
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
             * ownerId, ownerCarId and id are ints, so a value that was never set and a real id of
             * 0 look the same.
             */
            private int ownerId;
            private String ownerName;
            private String ownerHeadImage;
            private int ownerCarId;
            private String ownerCarName;
            private int totalComment;
            private int id;
            /**
             * Kept as the raw string, with no parsing or format check in this class.
             */
            private String createDate;
            private String content;
            private int agreeCount;
            private int commentCount;
            private List<CommentsEntity> comments;

            /**
             * One comment under an answer. It has the same author, id, date and content fields as
             * the answer, but no counters and no nested list. SecondCommentsPageVO declares its
             * own class with the same eight fields, and the two are distinct types, so values must
             * be copied field by field to move between them.
             */
            public static class CommentsEntity {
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

                private int ownerId;
                private String ownerName;
                private String ownerHeadImage;
                private int ownerCarId;
                private String ownerCarName;
                private int id;
                private String createDate;
                private String content;
            }
        }
    }
}
