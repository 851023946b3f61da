/*
 * Subclassing TypeToken keeps the generic type List<ImageEntity> at run time, which lets Gson read
 * and write a JSON image list.
 */
package net.velrotia.owner;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.velrotia.owner.bean.ImageEntity;

/**
 * 图片列表的类型转换
 */
class ImageEntityListTypeToken extends TypeToken<List<ImageEntity>> {

    final PublishDemandActivity activity;

    ImageEntityListTypeToken(PublishDemandActivity activity) {
        this.activity = activity;
    }
}
