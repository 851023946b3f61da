/*
 * Models the reply returned after a comment on an answer is saved: data holds a DataEntity whose
 * single CommentEntity is that comment. The comment has the same eight fields as CommentDetailVO's
 * CommentsEntity but is a separate class, so putting it into that list means copying each field.
 * Unset ints read 0 and unset strings read null.
 */
package net.velrotia.owner.data.vo;

/**
 * 评论回答VO
 */
public class CommentSecondVO extends AbsVO<CommentSecondVO.DataEntity> {

    public static class DataEntity {
        /**
         * comment : 评论
         */

        private CommentEntity comment;

        /**
         * Null until it is set, so check it before reading the comment's fields.
         */
        public CommentEntity getComment() {
            return comment;
        }

        public void setComment(CommentEntity comment) {
            this.comment = comment;
        }

        /**
         * 新保存的评论
         */
        public static class CommentEntity {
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
            private int ownerId;
            private String ownerName;
            private String ownerHeadImage;
            private int ownerCarId;
            private String ownerCarName;
            /**
             * Raw date text; nothing here parses it.
             */
            private String createDate;
            private String content;

            /**
             * Id as read from the reply; it reads 0 when it was never set.
             */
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

            /**
             * Replaces the text in place, and nothing keeps the earlier value.
             */
            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
