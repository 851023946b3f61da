package net.velrotia.owner.data.vo;

/**
 * 问题回答提问的实体类
 */
public class ReleaseForumVO {
}
