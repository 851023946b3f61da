/*
 * Response wrapper whose DataEntity carries a focused flag, a showtext string and two int
 * counters, discussCount and focusCount. Each has a plain getter and setter.
 */
package net.velrotia.owner.vo;

public class FocusVO extends AbsVO<FocusVO.DataEntity>{
    public static class DataEntity {
        private int discussCount;

        public int getDiscussCount() {
            return discussCount;
        }

        public void setDiscussCount(int discussCount) {
            this.discussCount = discussCount;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }

        public void setShowtext(String showtext) {
            this.showtext = showtext;
        }

        public void setFocusCount(int focusCount) {
            this.focusCount = focusCount;
        }

        public boolean getFocused() {
            return focused;
        }

        public String getShowtext() {
            return showtext;
        }

        public int getFocusCount() {
            return focusCount;
        }

        /**
         * When never set, focused reads false and both counters read 0. Nothing here adjusts
         * focusCount when focused changes.
         */
        private boolean focused;
        private String showtext;
        private int focusCount;

    }
}
