/*
 * Models the reply for one answer together with its comment thread: AbsVO carries the status
 * fields, and data holds a DataEntity that wraps a single AnswerEntity. The answer carries its
 * author, text and counters, plus a list of CommentsEntity items one level below. When the reply
 * is parsed by RequestBuilder's Gson, each private field is matched by its own name, so renaming a
 * field changes which key it reads. No class here validates, sorts or derives anything, and the
 * getters hand back the stored objects themselves.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

/**
 * 回答详情VO
 */
public class CommentDetailVO extends AbsVO<CommentDetailVO.DataEntity> {

    /**
     * Only wrapper level between the envelope and the answer. The answer reference is null until
     * it is set, so check getAnswer() before reading through it.
     */
    public static class DataEntity {
        /**
         * answer : 回答
         */

        private AnswerEntity answer;

        public AnswerEntity getAnswer() {
            return answer;
        }

        public void setAnswer(AnswerEntity answer) {
            this.answer = answer;
        }

        /**
         * 回答
         */
        public static class AnswerEntity {
            /**
             * id : 回答id
             * ownerId : 车主id
             * ownerName : 车主姓名
             * ownerHeadImage : 车主头像
             * ownerCarId : 车主车型id
             * ownerCarName : 车主车型名称
             * createDate : 回答日期
             * content : 回答内容
             * agreeCount : 点赞数
             * commentCount : 评论数
             * totalComment : 评论总数
             * comments : 评论列表，可能为 null
             */

            private int id;
            /**
             * As an int, this reads 0 when it was never set, so 0 cannot be told apart from a real
             * id of 0.
             */
            private int ownerId;
            private String ownerName;
            private String ownerHeadImage;
            private int ownerCarId;
            private String ownerCarName;
            /**
             * Kept as the raw string; nothing here parses it or checks its format.
             */
            private String createDate;
            private String content;
            /**
             * Plain counter that changes only through setAgreeCount; no other method in this class
             * updates it.
             */
            private int agreeCount;
            private int commentCount;
            /**
             * Held beside commentCount with no link between them. Neither one is computed from the
             * other or from the size of comments, so the three values can disagree.
             */
            private int totalComment;
            private List<CommentsEntity> comments;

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

            public String getOwnerHeadImage() {
                return ownerHeadImage;
            }

            public void setOwnerHeadImage(String ownerHeadImage) {
                this.ownerHeadImage = ownerHeadImage;
            }

            public int getOwnerCarId() {
                return ownerCarId;
            }

            public void setOwnerCarId(int ownerCarId) {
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

            public int getTotalComment() {
                return totalComment;
            }

            public void setTotalComment(int totalComment) {
                this.totalComment = totalComment;
            }

            /**
             * Returns the stored list itself, so adding or removing items through it changes this
             * answer.
             */
            public List<CommentsEntity> getComments() {
                return comments;
            }

            /**
             * Keeps the caller's list by reference rather than copying it.
             */
            public void setComments(List<CommentsEntity> comments) {
                this.comments = comments;
            }

            /**
             * 回答下的评论
             */
            public static class CommentsEntity {
                /**
                 * id : 评论id
                 * ownerId : 车主id
                 * ownerName : 车主姓名
                 * ownerHeadImage : 车主头像
                 * ownerCarId : 车主车型id
                 * ownerCarName : 车主车型名称
                 * createDate : 评论时间
                 * content : 评论内容
                 */

                private int id;
                /**
                 * Repeats the author fields of the answer above, but there is no shared base
                 * class, so moving data between the two types means copying it field by field.
                 */
                private int ownerId;
                private String ownerName;
                private String ownerHeadImage;
                private int ownerCarId;
                private String ownerCarName;
                /**
                 * Raw date text, as with the answer's date; it is not converted here.
                 */
                private String createDate;
                /**
                 * Last field: a comment carries no counters and no nested list, so the thread
                 * stops two levels deep.
                 */
                private String content;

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

                public String getOwnerHeadImage() {
                    return ownerHeadImage;
                }

                public void setOwnerHeadImage(String ownerHeadImage) {
                    this.ownerHeadImage = ownerHeadImage;
                }

                public int getOwnerCarId() {
                    return ownerCarId;
                }

                public void setOwnerCarId(int ownerCarId) {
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

                /**
                 * Returns the text exactly as stored; no trimming or length check is applied.
                 */
                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
