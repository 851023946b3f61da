/*
 * Envelope whose payload class declares no fields, so only the AbsVO status fields carry
 * information.
 */
package net.velrotia.owner.data.vo;

/**
 * 登录后更新论坛车主信息VO。调用方只关心请求是否返回，data 没有被读取的字段。
 */
public class GetLoginForumInfoVO extends AbsVO<GetLoginForumInfoVO.Data> {

    public static class Data {

    }
}
