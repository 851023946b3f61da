/*
 * Response wrapper whose DataEntity carries one int agreeCount, which reads 0 until set.
 */
package net.velrotia.owner.vo;

public class PostPraiseVO extends AbsVO<PostPraiseVO.DataEntity>{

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
