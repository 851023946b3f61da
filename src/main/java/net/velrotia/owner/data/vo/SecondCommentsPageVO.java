/*
 * Describes a page of comments as the payload of the generic base response. DataEntity holds a
 * total count next to a list of CommentsEntity, and each entry is a flat record of author, car,
 * date and text. Both levels are plain beans whose getters return the very objects that were set.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

public class SecondCommentsPageVO extends AbsVO<SecondCommentsPageVO.DataEntity> {



    public static class DataEntity {
        /**
         * Stored independently of comments; nothing here keeps it equal to comments.size(), so the
         * two can differ.
         */
        private int totalComment;
        /**
         * Null until setComments runs; getComments returns this same list rather than a copy.
         */
        private List<CommentsEntity> comments;

        public void setTotalComment(int totalComment) {
            this.totalComment = totalComment;
        }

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
         * Same fields and types as AnswerPageVO's CommentsEntity but a separate class, so
         * instances of one cannot be passed where the other is expected.
         */
        public static class CommentsEntity {
            /**
             * ownerId : 1
             * ownerName : 车主姓名
             * ownerHeadImage : 车主头像
             * ownerCarId : 1
             * ownerCarName : 丰田卡罗拉
             * id : 3
             * createDate : 2015-11-30
             * content : 问题的回答
             */

            private int ownerId;
            private String ownerName;
            private String ownerHeadImage;
            private int ownerCarId;
            private String ownerCarName;
            private int id;
            /**
             * Raw date text, not parsed; the sample shows only a day.
             */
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
