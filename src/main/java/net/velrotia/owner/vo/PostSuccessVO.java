/*
 * Adds no members and passes itself as the type argument of AbsVO.
 */
package net.velrotia.owner.vo;

public class PostSuccessVO extends AbsVO<PostSuccessVO>{
}
