/*
 * Routes the image grid's add-button callback to the activity's clickSelectImages, so both entry
 * points share one image-picking path.
 */
package net.velrotia.owner;

import net.velrotia.owner.adapter.ImageGridAdapter;

/**
 * 点图片网格里的添加按钮，与点“添加图片”相同
 */
class DemandImageAddListener implements ImageGridAdapter.OnAddClickListener {

    final TechnicianDemandActivity activity;

    DemandImageAddListener(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        activity.clickSelectImages();
    }
}
