/*
 * Models the topic-square list reply: data holds a DataEntity whose list of TopicsEntity describes
 * each topic by name, image, description, two counters and the current owner's follow state. The
 * counters and the follow flag are plain fields with setters, so a caller can change them in place
 * after the user acts.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

/**
 * 话题广场VO
 */
public class ForumTopicSquareVO extends AbsVO<ForumTopicSquareVO.DataEntity> {

    public static class DataEntity {
        /**
         * topics : 话题列表，缺省时为 null
         */

        private List<TopicsEntity> topics;

        /**
         * Returns the stored list itself; check it for null before iterating.
         */
        public List<TopicsEntity> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsEntity> topics) {
            this.topics = topics;
        }

        /**
         * 话题
         */
        public static class TopicsEntity {
            /**
             * id : 话题id
             * name : 话题名称
             * image : 话题图标
             * description : 话题描述
             * discussCount : 帖子数
             * focusCount : 关注人数
             * focused : 当前车主是否已关注
             */

            private int id;
            private String name;
            /**
             * Image reference kept exactly as given; nothing here resolves or checks it.
             */
            private String image;
            private String description;
            private int discussCount;
            /**
             * Independent of focused: changing the flag does not adjust this count, so the two
             * must be set together.
             */
            private int focusCount;
            /**
             * A primitive, so it reads false when it was never set.
             */
            private boolean focused;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getDiscussCount() {
                return discussCount;
            }

            public void setDiscussCount(int discussCount) {
                this.discussCount = discussCount;
            }

            public int getFocusCount() {
                return focusCount;
            }

            public void setFocusCount(int focusCount) {
                this.focusCount = focusCount;
            }

            public boolean isFocused() {
                return focused;
            }

            /**
             * Changes only the flag; pair this with setFocusCount to keep the count in step.
             */
            public void setFocused(boolean focused) {
                this.focused = focused;
            }
        }
    }
}
