/*
 * Response type with an empty Data payload class.
 */
package net.velrotia.owner.model.vo;

public class ReportVO extends AbsVO<ReportVO.Data>{

    public static class Data{

    }
}
