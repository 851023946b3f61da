/*
 * Repair-coin push message: the type inherited from MsgVO plus a Content object holding the
 * notification title and text.
 */
package net.velrotia.owner.model.vo;

/**
 * 修车币推送消息
 */
public class XiuchebiMsgVO extends MsgVO {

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
     * 修车币消息内容
     */
    public static class Content {

        /**
         * 通知标题
         */
        private String title;
        /**
         * 通知内容
         */
        private String text;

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
