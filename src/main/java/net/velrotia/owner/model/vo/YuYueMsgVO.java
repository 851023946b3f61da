/*
 * Reservation push message for an accepted or rejected reservation: the type inherited from MsgVO
 * plus a Content object with the reservation id, title and text.
 */
package net.velrotia.owner.model.vo;

/**
 * 预约推送消息(接受/拒绝预约)
 */
public class YuYueMsgVO extends MsgVO {

    /**
     * 消息内容
     */
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * 预约消息内容
     */
    public static class Content {

        /**
         * 预约id
         */
        private long id;
        /**
         * 通知标题
         */
        private String title;
        /**
         * 通知内容
         */
        private String text;

        /**
         * Primitive long, so it reads 0 when the message carries no id.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
