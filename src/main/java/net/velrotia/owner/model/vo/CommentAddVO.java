/*
 * Response type whose payload class, Data, is empty.
 */
package net.velrotia.owner.model.vo;

public class CommentAddVO extends AbsVO<CommentAddVO.Data>{


    public static class Data{

    }
}
