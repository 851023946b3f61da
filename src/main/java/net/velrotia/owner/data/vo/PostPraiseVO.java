/*
 * Payload carrying a single agree count, 0 until assigned and returned unchanged.
 */
package net.velrotia.owner.data.vo;

/**
 * Naming AbsVO by its full package name here is equivalent to the short name.
 */
public class PostPraiseVO extends net.velrotia.owner.data.vo.AbsVO<PostPraiseVO.DataEntity> {


    public static class DataEntity {

        private int agreeCount;

        public void setAgreeCount(int agreeCount) {
            this.agreeCount = agreeCount;
        }

        public int getAgreeCount() {
            return agreeCount;
        }
    }
}
