/*
 * Same shape as PostPraiseVO, with a single int agreeCount in DataEntity, but it is a distinct
 * type.
 */
package net.velrotia.owner.vo;

public class SecondeCommentPraiseVO extends AbsVO<SecondeCommentPraiseVO.DataEntity>{

    public static class DataEntity{


        public void setAgreeCount(int agreeCount) {
            this.agreeCount = agreeCount;
        }

        public int getAgreeCount() {
            return agreeCount;
        }

        private int agreeCount;
    }
}
