package net.velrotia.owner.data;

import net.velrotia.owner.data.vo.DistrictVO;
import net.velrotia.owner.data.vo.GetCitiesVO;
import net.velrotia.owner.data.vo.GetRecommendCodeVO;
import net.velrotia.owner.data.vo.RecommendPermissionVO;
import net.velrotia.owner.data.vo.RegisterBesttoneVO;
import net.velrotia.owner.data.vo.ServiceShopsMapVO;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * 通用接口
 */

public interface CommonApi {
    /* 获取区县列表 */
    @GET("/common/area/baiduList.jhtml")
    @Headers("Cache-Control: max-age=640000")
    Observable<DistrictVO> listDistricts(@Query("cityCode") String cityId);

    /* 已开通城市列表 */
    @GET("/owner/openedCity.jhtml")
    Observable<GetCitiesVO> listOpenedCities();

    /* 获取推荐码 */
    @GET("/owner/{ownerId}/requestCode.jhtml")
    Observable<GetRecommendCodeVO> getRecommendCode(@Path("ownerId") String ownerId);

    /* 检查领取推荐码权限 */
    @GET("/owner/{ownerId}/checkRequestCode.jhtml")
    Observable<RecommendPermissionVO> checkRecommendPermission(@Path("ownerId") String ownerId);

    /* 注册besttone */
    @FormUrlEncoded
    @POST("/owner/besttone/register.jhtml")
    Observable<RegisterBesttoneVO> registerBesttone(@Field("mobile") String mobile,
                                                @Field("vehicleNumber") String licenseNumber);

    /* 按条件加载服务店列表 */
    @FormUrlEncoded
    @POST("/owner/serviceShop/list.jhtml")
    Observable<ServiceShopsMapVO> listServiceShops(@Field("mapCoordinates") String mapCoordinates,
                                               @Field("category") String category,
                                               @Field("orderType") String orderType,
                                               @Field("pageNo") String pageNo,
                                               @Field("cityCode") String cityCode,
                                               @Field("insuranceLevel") String insuranceLevel);
}
