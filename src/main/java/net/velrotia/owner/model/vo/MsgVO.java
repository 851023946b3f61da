/*
 * Base type of the push messages; type is read first to choose which subclass the message is
 * parsed into.
 */
package net.velrotia.owner.model.vo;

/**
 * 推送消息：先按 type 区分消息种类，再按种类解析成对应的 VO
 */
public class MsgVO {

    /**
     * 消息种类
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
