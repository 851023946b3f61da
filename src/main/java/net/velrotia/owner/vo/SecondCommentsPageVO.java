/*
 * Holds a page of comments. DataEntity pairs a totalComment counter with a list of CommentsEntity.
 * Each comment carries owner ids and names, a head image, car fields, an id, a creation date
 * string and content. Both classes are static nested classes with plain accessors and no logic.
 */
package net.velrotia.owner.vo;

import java.util.List;

public class SecondCommentsPageVO extends AbsVO<SecondCommentsPageVO.DataEntity>{

    public static class DataEntity {

        private int totalComment;
        private List<CommentsEntity> comments;

        /**
         * Set independently of the list. After setComments with 5 entries, getTotalComment still
         * returns the last value given here, or 0 if none was given.
         */
        public void setTotalComment(int totalComment) {
            this.totalComment = totalComment;
        }

        /**
         * Keeps the caller's list by reference, and a null list is returned as is.
         */
        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }

        public int getTotalComment() {
            return totalComment;
        }

        public List<CommentsEntity> getComments() {
            return comments;
        }

        /**
         * Has the same eight fields as the CommentsEntity in AnswerPageVO, but is a distinct type,
         * so values move between them only field by field.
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

            /**
             * ownerId, ownerCarId and id are ints, so 0 stands both for a value never set and for
             * a real 0.
             */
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
