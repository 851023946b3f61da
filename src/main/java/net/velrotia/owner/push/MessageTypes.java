/*
 * String constants compared against a message's sender id; SaveMessageOnSubscribe uses
 * DEMAND_SERVICE to decide which messages it does not store.
 */
package net.velrotia.owner.push;

public class MessageTypes {
    /**系统信息类*/
    public static final String SYSTEM = "system";

    /**保养提醒*/
    public static final String OWNER_RESERVATION = "ownerReservation";

    /**需求广播*/
    public static final String DEMAND_SERVICE = "demandServcie";

    /**工单消息*/
    public static final String SERVICE_ORDER = "serviceOrder";
}
