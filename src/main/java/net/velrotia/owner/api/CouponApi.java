package net.velrotia.owner.api;

import net.velrotia.owner.vo.PaymentPlatformListVO;
import net.velrotia.owner.vo.PaymentVO;
import net.velrotia.owner.vo.TicketDetailVO;
import net.velrotia.owner.vo.TicketVO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 优惠券与在线支付接口
 */
public interface CouponApi {

    /* 车主的优惠券(specialOnly 为 true 时为专享特权) */
    @GET("/owner/{ownerId}/coupons.jhtml")
    Call<TicketVO> getCoupons(@Path("ownerId") String ownerId,
                              @Query("specialOnly") boolean specialOnly);

    /* 优惠券详情 */
    @GET("/owner/coupon/{couponId}/detail.jhtml")
    Call<TicketDetailVO> getTicketDetail(@Path("couponId") int couponId);

    /* 可用的支付方式 */
    @GET("/common/payment/platforms.jhtml")
    Call<PaymentPlatformListVO> getPaymentPlatforms(@Query("userType") String userType,
                                                    @Query("paymentType") String paymentType,
                                                    @Query("orderType") String orderType);

    /* 发起在线支付 */
    @FormUrlEncoded
    @POST("/common/payment/{paymentId}/pay.jhtml")
    Call<PaymentVO> pay(@Path("paymentId") String paymentId,
                        @Field("userType") String userType,
                        @Field("userId") String userId,
                        @Field("amount") String amount,
                        @Field("orderType") String orderType,
                        @Field("orderSn") String orderSn);

    /* 发起在线支付，同时使用修车币；coinParam 形如 {"coin":30} */
    @FormUrlEncoded
    @POST("/common/payment/{paymentId}/pay.jhtml")
    Call<PaymentVO> payWithCoin(@Path("paymentId") String paymentId,
                                @Field("userType") String userType,
                                @Field("userId") String userId,
                                @Field("amount") String amount,
                                @Field("orderType") String orderType,
                                @Field("orderSn") String orderSn,
                                @Field("coinParam") String coinParam);
}
