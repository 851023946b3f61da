/*
 * Builds a multipart form from the fields and files captured at construction. It posts the form
 * with the activity's httpClient and parses the body with the activity's shared gson into one
 * TechnicianDemandVO. A subscriber gets either one onNext followed by onCompleted, or one onError.
 * The error can come from sending, from a non-2xx status or from parsing. The VO is emitted as it
 * is; checking its success flag is left to the chain that subscribes.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.bean.ImageEntity;
import net.velrotia.owner.vo.technician.TechnicianDemandVO;

import rx.Observable;
import rx.Subscriber;

/**
 * 发布找技师的需求：以 multipart 表单 POST 到 /owner/mechanic/demand/publish.jhtml，
 * 带上录音（voice）和图片（images，可多张），发出解析后的 TechnicianDemandVO。
 * 请求在订阅的线程上同步执行，用发布页的 httpClient（超时较长，便于上传文件）。
 * 空的文字字段不发送；图片网格里没有本地路径的一项（添加按钮）不上传。
 */
class SubmitDemandOnSubscribe implements Observable.OnSubscribe<TechnicianDemandVO> {

    /**
     * Appended to ApiClient.BASE_URL to form the request URL.
     */
    static final String PATH = "/owner/mechanic/demand/publish.jhtml";
    /**
     * Generic binary type used for the voice file and for every image part.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    final TechnicianDemandActivity activity;
    final String ownerId;
    final String ownerVehicleId;
    final String location;
    final String address;
    final String serviceTime;
    final String cityCode;
    final String type;
    final String remark;
    final String audioPath;
    final List<ImageEntity> images;

    SubmitDemandOnSubscribe(TechnicianDemandActivity activity, String ownerId, String ownerVehicleId,
                            String location, String address, String serviceTime, String cityCode,
                            String type, String remark, String audioPath, List<ImageEntity> images) {
        this.activity = activity;
        this.ownerId = ownerId;
        this.ownerVehicleId = ownerVehicleId;
        this.location = location;
        this.address = address;
        this.serviceTime = serviceTime;
        this.cityCode = cityCode;
        this.type = type;
        this.remark = remark;
        this.audioPath = audioPath;
        this.images = images;
    }

    @Override
    public void call(Subscriber<? super TechnicianDemandVO> subscriber) {
        // FORM gives the request the multipart/form-data content type.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        addField(builder, "ownerId", ownerId);
        addField(builder, "ownerVehicleId", ownerVehicleId);
        // 经度,纬度
        addField(builder, "mapCoordinate", location);
        addField(builder, "address", address);
        addField(builder, "serviceTime", serviceTime);
        addField(builder, "cityCode", cityCode);
        addField(builder, "type", type);
        addField(builder, "desInfo", remark);
        // With no recording, the voice part is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(audioPath)) {
            File audio = new File(audioPath);
            // The part's filename is the file's last path segment. RequestBody.create reads the
            // file only when the request is written, so a missing file fails inside execute and
            // reaches onError.
            builder.addFormDataPart("voice", audio.getName(), RequestBody.create(FILE_TYPE, audio));
        }
        if (images != null) {
            // Each image with a non-empty path becomes its own part named images, so three photos
            // give three images parts in list order. Entries without a path are skipped.
            for (ImageEntity image : images) {
                if (!TextUtils.isEmpty(image.getPath())) {
                    File file = new File(image.getPath());
                    builder.addFormDataPart("images", file.getName(), RequestBody.create(FILE_TYPE, file));
                }
            }
        }

        Request request = new Request.Builder()
                .url(ApiClient.BASE_URL + PATH)
                .post(builder.build())
                .build();
        try {
            // execute blocks the calling thread, so the subscription has to run off the Android
            // main thread.
            Response response = activity.httpClient.newCall(request).execute();
            TechnicianDemandVO vo;
            try {
                // Any non-2xx status is turned into an IOException so it takes the same onError
                // path as a network failure.
                if (!response.isSuccessful()) {
                    throw new IOException("发布需求失败，HTTP " + response.code());
                }
                vo = TechnicianDemandActivity.gson.fromJson(response.body().charStream(),
                        TechnicianDemandVO.class);
            } finally {
                // Closing in finally releases the connection whether parsing succeeded, parsing
                // threw, or the status check failed.
                response.body().close();
            }
            // The value is emitted only after the body is closed, so a subscriber never gets one
            // when reading failed.
            subscriber.onNext(vo);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Skips null and empty values; for example, an empty remark sends no desInfo part at all.
     */
    private static void addField(MultipartBuilder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.addFormDataPart(name, value);
        }
    }
}
