/*
 * Models a topic's detail page. DataEntity wraps a single TopicEntity, which carries the topic's
 * name, image, description, counts, the current owner's follow flag and its question list, and
 * each QuestionsEntity may in turn list TopicsEntity items naming the topics it belongs to. All
 * classes are plain holders whose setters store values and whose getters return them unchanged,
 * with no copying or checks. The outer class binds AbsVO's type parameter to DataEntity. This
 * QuestionsEntity has ownerHeadImage and topics beyond the one in TopicDetailPageVO, and the two
 * are distinct types.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

/**
 * 话题详情VO
 */
public class TopicDetailVO extends AbsVO<TopicDetailVO.DataEntity> {

    /**
     * A new instance has topic null, so a chain such as getTopic().getName() needs a null check
     * first.
     */
    public static class DataEntity {
        /**
         * topic : 话题
         */

        private TopicEntity topic;

        public TopicEntity getTopic() {
            return topic;
        }

        /**
         * Replaces the whole topic, its question list included, in one assignment.
         */
        public void setTopic(TopicEntity topic) {
            this.topic = topic;
        }

        /**
         * 话题信息及第一页问题
         */
        public static class TopicEntity {
            /**
             * id : 话题id
             * name : 话题名称
             * image : 话题图标
             * description : 话题描述
             * discussCount : 帖子数
             * focusCount : 关注人数
             * focused : 当前车主是否已关注
             * questions : 问题列表
             */

            private int id;
            private String name;
            private String image;
            private String description;
            /**
             * discussCount is stored independently of questions, and nothing here keeps it equal
             * to the list's size.
             */
            private int discussCount;
            private int focusCount;
            /**
             * Defaults to false, so a missing value reads as not followed.
             */
            private boolean focused;
            /**
             * Three levels nest below DataEntity: this list of QuestionsEntity, and inside each of
             * those an optional list of TopicsEntity.
             */
            private List<QuestionsEntity> questions;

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
             * Only the flag changes here and focusCount is left as it was, so a caller toggling
             * the follow state must update the count itself to keep the two consistent.
             */
            public void setFocused(boolean focused) {
                this.focused = focused;
            }

            /**
             * Returns the stored reference, which is null until setQuestions runs, and edits made
             * through it change this object.
             */
            public List<QuestionsEntity> getQuestions() {
                return questions;
            }

            /**
             * Stores the list as given, null included, without copying.
             */
            public void setQuestions(List<QuestionsEntity> questions) {
                this.questions = questions;
            }

            /**
             * 话题下的问题
             */
            public static class QuestionsEntity {
                /**
                 * id : 问题id
                 * ownerId : 车主id
                 * ownerName : 车主姓名
                 * ownerHeadImage : 车主头像
                 * ownerCarId : 车主车型id
                 * ownerCarName : 车主车型名称
                 * createDate : 提问日期
                 * content : 问题内容
                 * images : 图片地址，没有图片时可能为 null
                 * agreeCount : 点赞数
                 * commentCount : 回答数
                 * topics : 所属话题，缺省时为 null
                 */

                private int id;
                private int ownerId;
                private String ownerName;
                /**
                 * Only this QuestionsEntity has ownerHeadImage, so code written for the page
                 * variant cannot read it.
                 */
                private String ownerHeadImage;
                /**
                 * ownerCarId is a String while ownerId and id are ints.
                 */
                private String ownerCarId;
                private String ownerCarName;
                private String createDate;
                private String content;
                /**
                 * Stored as given, so a caller must handle both null and an empty list.
                 */
                private List<String> images;
                private int agreeCount;
                /**
                 * commentCount is a plain stored number and is not derived from any list here.
                 */
                private int commentCount;
                /**
                 * Each element supplies only a title, so a question's topics can be shown by name
                 * but not looked up by id from here.
                 */
                private List<TopicsEntity> topics;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public String getOwnerHeadImage() {
                    return ownerHeadImage;
                }

                public void setOwnerHeadImage(String ownerHeadImage) {
                    this.ownerHeadImage = ownerHeadImage;
                }

                public String getOwnerCarId() {
                    return ownerCarId;
                }

                public void setOwnerCarId(String ownerCarId) {
                    this.ownerCarId = ownerCarId;
                }

                public String getOwnerCarName() {
                    return ownerCarName;
                }

                public void setOwnerCarName(String ownerCarName) {
                    this.ownerCarName = ownerCarName;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<String> getImages() {
                    return images;
                }

                public void setImages(List<String> images) {
                    this.images = images;
                }

                public int getAgreeCount() {
                    return agreeCount;
                }

                public void setAgreeCount(int agreeCount) {
                    this.agreeCount = agreeCount;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }

                /**
                 * Returns the stored list unchanged, so guard for null before iterating.
                 */
                public List<TopicsEntity> getTopics() {
                    return topics;
                }

                public void setTopics(List<TopicsEntity> topics) {
                    this.topics = topics;
                }

                /**
                 * 问题所属话题
                 */
                public static class TopicsEntity {
                    /**
                     * title : 话题标题
                     */

                    private String title;

                    /**
                     * Returns the title exactly as set, which is null on a fresh instance.
                     */
                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }
    }
}
