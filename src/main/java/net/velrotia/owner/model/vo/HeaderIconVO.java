/*
 * Response type with an empty Data payload.
 */
package net.velrotia.owner.model.vo;

public class HeaderIconVO extends AbsVO<HeaderIconVO.Data>{


    public static class Data{
    }
}
