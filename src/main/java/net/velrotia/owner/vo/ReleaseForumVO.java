/*
 * An empty class; unlike its neighbours, it extends no AbsVO.
 */
package net.velrotia.owner.vo;

public class ReleaseForumVO   {
}
