/*
 * Stores one notice message as a SugarRecord, so Sugar ORM can save and load its public fields.
 * Every field starts as null or 0.
 */
package net.velrotia.owner.bean;

import com.orm.SugarRecord;

/**
 * Description : 消息框Bean类
 */
public class NoticeMessageBean extends SugarRecord {

    public String ownerId;
    public String title;
    public String content;
    public int type;//消息类型
    public long time;//时间戳
    public String timeStr;
    public String mContentID;
    public String arg1;
    public String arg2;
    public String arg3;
    public String orderId;
    public String orderStatusCode;

}
