/*
 * Holds the app's shared constants: storage and extra keys, the default location and city values,
 * the page size, request codes, order status codes, remote method names, and two display
 * configurations for the image loader. Nested static classes group related values. For example,
 * ForumDynamicAdapter reads IntentFlag.myFocusFlag and ImageOptions.headerImageOptions. A key's
 * value must be spelled the same wherever a value is stored under it and read back.
 */
package net.velrotia.owner.constants;

import android.graphics.Bitmap;

import net.velrotia.owner.R;

public class AppConstants {
    /**
     * The first number exceeds 90, so it can only be a longitude. The string holds longitude then
     * latitude, separated by a comma, and callers must split it to get two numbers.
     */
    public static final String defaultLocation = "113.649644,34.75661";// 默认定位
    public static final String coordinatesKey = "coordinates";// 经纬度坐标
    public static final String cityKey = "city";// 城市名称
    public static final String cityCodeKey = "cityCode";// 城市Code
    public static final String addressKey = "address";// 地址

    public static final String downloadIdKey = "downloadId";
    public static final String downloadFilePathKey = "downloadFilePath";

    public static final String startGuidePageKey = "startGuidePage";

    public static final int pageSize = 20;

    public static final String defaultCityName = "郑州市";
    public static final String defaultCityCode = "268";
    public static final String locationErrorMessage = "定位失败";
    public static final String emptyString = "";

    public static class SignValues {
        public static final int positive = 1;
        public static final int negative = -1;
    }

    public static class CommentKeys {
        public static final String topicIdKey = "topicId";
        public static final String postIdKey = "postId";

        /**
         * Unlike topicIdKey and postIdKey, these keys use snake case. Each key must be spelled the
         * same where a value is put and where it is read.
         */
        public static final String commentDetailKey = "comment_detail";
        public static final String commentIdKey = "comment_id";
        public static final String commentDetailHintKey = "comment_detail_hint";
        public static final String floorNumKey = "floor_num";
        public static final String topicCategoryKey = "topic_category";
        public static final String topicReleaseKey = "topic_release";
        public static final String secondCommentTitleKey = "second_comment_title";
        public static final String answerIdKey = "answerid";
        public static final String showInputKey = "show_input";
    }

    /**
     * ForumDynamicAdapter compares myFocusFlag with the flag given to its constructor to decide
     * whether its first row shows a divider.
     */
    public static class IntentFlag {
        public static final String postDetailFlag = "flag_post_detail";
        public static final String myFocusFlag = "flag_my_focus";
        public static final String topicDetailFlag = "topic_detail";
    }

    public static class ImageOptions {
        /**
         * Images are cached in memory and on disk, rotated by their EXIF data, and decoded as
         * RGB_565, which uses two bytes per pixel instead of four. One placeholder is shown while
         * loading, for an empty address and on failure.
         */
        public static final com.nostra13.universalimageloader.core.DisplayImageOptions defaultImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_1)
                .showImageForEmptyUri(R.drawable.img_default_1)
                .showImageOnFail(R.drawable.img_default_1)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        /**
         * Uses the same caching and RGB_565 decoding as above, but without EXIF handling and with
         * the header placeholder. RoundedBitmapDisplayer draws images with a corner radius of 100
         * pixels, so images up to 200 pixels across appear as circles.
         */
        public static final com.nostra13.universalimageloader.core.DisplayImageOptions headerImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_header_icon)
                .showImageForEmptyUri(R.drawable.img_header_icon)
                .showImageOnFail(R.drawable.img_header_icon)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(100)).build();
    }

    public static class QuestionApi{
        /**
         * A relative path with no host part.
         */
        public static final String questionSaveUrl = "/wenda/owner/question/save.jhtml";
    }

    public static class RequestCodeBase {
        /**
         * The RequestCodes below start two above this base, at 1002, so none of them uses 1000 or
         * 1001.
         */
        public static final int baseRequestCode = 1000;
    }

    /**
     * Eight consecutive codes from 1002 to 1009, each distinct, so a result can be matched to the
     * request that started it.
     */
    public static class RequestCodes {
        public static final int requestCodeOne = 1002;
        public static final int requestCodeTwo = 1003;
        public static final int requestCodeThree = 1004;
        public static final int requestCodeFour = 1005;
        public static final int requestCodeFive = 1006;
        public static final int requestCodeSix = 1007;
        public static final int requestCodeSeven = 1008;
        public static final int requestCodeEight = 1009;
    }

    /**
     * Status codes are strings for 1 to 5 and 7, so they must be compared with equals and not with
     * ==.
     */
    public static class OrderStatusType {
        public static final String typeOne = "1";
        public static final String typeTwo = "2";
        public static final String typeThree = "3";
        public static final String typeFour = "4";
        public static final String typeFive = "5";
        public static final String typeSeven = "7";
    }

    /**
     * Remote method names held as strings, each distinct.
     */
    public static class ServiceApi {
        public static final String createServiceOrderMethod = "serviceOrderCreate";
        public static final String shopLockMethod = "serviceOrderShopLock";
        public static final String balanceMethod = "serviceOrderBalance";
        public static final String completeServiceOrderMethod = "serviceOrderComplete";
        public static final String modifyServiceOrderMethod = "serviceOrderModify";
        public static final String xiuchebiPayMethod = "xiuchebiPay";
        public static final String registerGiveCoinsMethod = "registerGiveCoins";
        public static final String giveCoinsMethod = "giveCoins";
        public static final String reviewGiveCoinsMethod = "reviewGiveCoins";
        public static final String requestGiveCoinsMethod = "requestGiveCoins";
        public static final String demandShopFilterMethod = "demandServiceShopFilter";
        public static final String demandShopNotifyNumMethod = "demandServiceShopNotifyNum";
        public static final String acceptReservationMethod = "acceptReservation";
        public static final String refuseReservationMethod = "refuseReservation";

    }

    public static class ExtraKeys {
        public static final String categoryNameKey = "categoryName";
        public static final String demandIdKey = "demandId";
        public static final String demandShopsKey = "demandShops";
        public static final String categoriesKey = "categories";
        public static final String ownerVehicleIdKey = "ownerVehicleId";
        public static final String msgSourceKey = "msgSource";
        public static final String selectVehicleKey = "selectVehicle";//是否显示选择车辆view
        public static final String yuyueIdKey = "yuyueId";//预约单号
        public static final String isShowYuYueKey = "isShowYuYue";//是否显示预约信息
        public static final String isShowNavigationKey="isShowNavitation";//是否显示菜单栏

        public static final String mobileKey = "mobile";

        public static final String isStartRecommendActivityKey = "isStartRecommendActivity";

        public static final String mainCategoryIdKey = "MainCategoryId";
        public static final String imgArrayKey = "ImgArray";
        public static final String imgPositionKey = "ImgPostion";

        public static final String nameKey = "name";
        public static final String serviceShopIdKey = "serviceShopId";
        public static final String latitudeKey = "latitude";
        public static final String longitudeKey = "longitude";
        public static final String locationKey = "location";
        public static final String userKey = "user";
        /**
         * displayNameKey and nameKey share the value "name", so they name the same extra, and one
         * overwrites the other when both are put into the same intent or bundle.
         */
        public static final String displayNameKey = "name";
        public static final String urlKey = "url";
        public static final String orderIdKey = "orderId";
        public static final String snKey = "SN";
        public static final String vehicleIdKey = "vehicleId";
        public static final String vehicleMakesKey = "vehicleMakes";
        public static final String ownerIdKey = "ownerId";
        public static final String vehicleKey = "vehicle";
        public static final String contentKey = "content";
        public static final String orderStatusCodeKey = "orderStatusCode";
        public static final String orderStatusNameKey = "orderStatusName";
        public static final String huanxinNameKey = "huanxinName";
        public static final String sexKey = "sex";
        /**
         * Boolean flags are passed as the strings "1" and "0".
         */
        public static final String trueValue = "1";
        public static final String falseValue = "0";
        public static final String emptyValue = "";
        public static final String categoryCodeKey = "categoryCode";
    }

}
