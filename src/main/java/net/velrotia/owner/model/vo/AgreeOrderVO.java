/*
 * Response type with an empty Data class as its AbsVO type argument.
 */
package net.velrotia.owner.model.vo;

public class AgreeOrderVO extends AbsVO<AgreeOrderVO.Data>{

    public static class Data{

    }
}
