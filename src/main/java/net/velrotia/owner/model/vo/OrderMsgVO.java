/*
 * Order push message: the type inherited from MsgVO plus its content as a MsgBean.
 */
package net.velrotia.owner.model.vo;

import net.velrotia.owner.bean.MsgBean;

/**
 * 订单推送消息
 */
public class OrderMsgVO extends MsgVO {

    /**
     * 消息内容
     */
    private MsgBean content;

    public MsgBean getContent() {
        return content;
    }

    public void setContent(MsgBean content) {
        this.content = content;
    }
}
